// Stand-in of the codec library's Codec: decodes Gson JSON, failing with an exception.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.Function;

@FunctionalInterface
public interface Codec<A> {
    /**
     * Failure throws IllegalStateException here; the library's Codec returns a DataResult and
     * decodes through DynamicOps, not only Gson.
     */
    A decode(JsonElement json);

    Codec<Boolean> BOOL = j -> prim(j, "boolean").isBoolean() ? j.getAsBoolean() : fail("not a boolean: " + j);
    Codec<Integer> INT = j -> {
        double d = num(j);
        if (d != Math.rint(d)) fail("not an int: " + j);
        return (int) d;
    };
    Codec<Float> FLOAT = j -> (float) num(j);
    Codec<String> STRING = j -> prim(j, "string").isString() ? j.getAsString() : fail("not a string: " + j);

    static Codec<Float> floatRange(float min, float max) {
        return j -> {
            float f = FLOAT.decode(j);
            if (f < min || f > max) fail("value " + f + " outside of range [" + min + ":" + max + "]");
            return f;
        };
    }

    /**
     * from is ignored because this stub has no encoding; the library uses it to encode.
     */
    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return j -> to.apply(decode(j));
    }

    default Codec<List<A>> listOf() {
        return j -> {
            if (j == null || !j.isJsonArray()) fail("not a list: " + j);
            List<A> out = new ArrayList<>();
            for (JsonElement e : j.getAsJsonArray()) out.add(decode(e));
            return List.copyOf(out);
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return o -> {
            if (!o.has(name)) fail("No key " + name + " in " + o);
            return decode(o.get(name));
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return o -> o.has(name) ? Optional.of(decode(o.get(name))) : Optional.empty();
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return o -> o.has(name) ? decode(o.get(name)) : defaultValue;
    }

    static com.google.gson.JsonPrimitive prim(JsonElement j, String what) {
        if (j == null || !j.isJsonPrimitive()) fail("not a " + what + ": " + j);
        return j.getAsJsonPrimitive();
    }

    static double num(JsonElement j) {
        if (!prim(j, "number").isNumber()) fail("not a number: " + j);
        return j.getAsDouble();
    }

    static <T> T fail(String message) {
        throw new IllegalStateException(message);
    }

    static JsonObject object(JsonElement j) {
        if (j == null || !j.isJsonObject()) fail("not an object: " + j);
        return j.getAsJsonObject();
    }
}
