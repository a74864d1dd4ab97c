package cl.mitalia.motherlode.registro;

/**
 * Los tipos de ítem que puede tener un material. Arco, ballesta y escudo existen según
 * los datos del material; los demás, si son básicos o si el material tiene el set completo.
 */
public enum Tipo {

	// Herramientas y armas básicas.
	ESPADA("espada", true),
	PICO("pico", true),
	HACHA("hacha", true),
	PALA("pala", true),
	AZADA("azada", true),
	LANZA("lanza", true),

	// Dependen de los datos propios del material.
	ARCO("arco", false),
	BALLESTA("ballesta", false),
	ESCUDO("escudo", false),

	// Herramientas de área: solo con el set completo.
	MARTILLO("martillo", false),
	EXCAVADORA("excavadora", false),
	PAXEL("paxel", false),

	// Armadura; la de caballo usa el id armadura_caballo.
	CASCO("casco", true),
	PECHERA("pechera", true),
	PANTALONES("pantalones", true),
	BOTAS("botas", true),
	CABALLO("armadura_caballo", true);

	public final String id;

	/**
	 * ¿Se crea para cualquier material? Si no, solo para los que tienen el set completo
	 * (salvo arco, ballesta y escudo, que siguen los datos del material).
	 */
	public final boolean basico;

	Tipo(String id, boolean basico) {
		this.id = id;
		this.basico = basico;
	}

	public boolean existePara(Material m) {
		return switch (this) {
			// Arco, ballesta and escudo exist only when the material supplies their data and
			// ignore basico and setCompleto; a material with ballesta data but no arco data still
			// gets a ballesta.
			case ARCO -> m.arco != null;
			case BALLESTA -> m.ballesta != null;
			case ESCUDO -> m.escudo != null;
			// Area tools get basico false, so they are created only when the material has the
			// complete set.
			default -> basico || m.setCompleto;
		};
	}

	/** Todo lleva el material como sufijo: {@code espada_rubi}, {@code arco_oro_rosa}. */
	public String idPara(Material m) {
		// The id is built as type id first, then the material id, for example
		// armadura_caballo_rubi; ids must be unique because they are registered directly.
		return id + "_" + m.id;
	}
}
