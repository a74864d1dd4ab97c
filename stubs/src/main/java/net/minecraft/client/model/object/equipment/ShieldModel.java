// Stand-in of the game's shield model (plate and handle).
package net.minecraft.client.model.object.equipment;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Unit;

public class ShieldModel extends Model<Unit> {
    public ShieldModel(ModelPart root) { super(root); }

    public ModelPart plate() { return root.getChild("plate"); }

    public ModelPart handle() { return root.getChild("handle"); }
}
