// Stand-in of the game's 3D vector.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;

    public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public double x() { return x; }
    public double y() { return y; }
    public double z() { return z; }

    public static Vec3 directionFromRotation(float xRot, float yRot) {
        double p = Math.toRadians(xRot), yw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yw) * Math.cos(p), -Math.sin(p), Math.cos(yw) * Math.cos(p));
    }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 scale(double f) { return new Vec3(x * f, y * f, z * f); }
    public double length() { return Math.sqrt(x * x + y * y + z * z); }
    public Vec3 normalize() { double l = length(); return l < 1.0E-5 ? ZERO : scale(1 / l); }

    /**
     * Uses exact double trig where the game uses its float sine table, so results may differ
     * slightly.
     */
    public Vec3 yRot(float a) { double c = Math.cos(a), s = Math.sin(a); return new Vec3(x * c + z * s, y, z * c - x * s); }

    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
