// Stand-in of the loader's config spec: typed values with defaults, read from a simple TOML file.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ModConfigSpec(Map<String, ConfigValue<?>> values) { this.values = Collections.unmodifiableMap(values); }

    public Map<String, ConfigValue<?>> getValues() { return values; }

    /**
     * Reads only flat key = value lines under [section] headers, not full TOML as the loader's
     * NightConfig files are; unknown keys are skipped, and bad or out-of-range text gives the
     * default.
     */
    public void load(Path file) throws IOException {
        String section = "";
        for (String raw : Files.readAllLines(file)) {
            String line = raw.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("[") && line.endsWith("]")) {
                section = line.substring(1, line.length() - 1).strip() + ".";
                continue;
            }
            int eq = line.indexOf('=');
            if (eq < 0) continue;
            String value = line.substring(eq + 1).strip();
            if (value.indexOf('#') >= 0) value = value.substring(0, value.indexOf('#')).strip();
            ConfigValue<?> v = values.get(section + line.substring(0, eq).strip());
            if (v != null) v.setFromText(value);
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Function<String, T> parser;
        private final Predicate<T> valid;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Function<String, T> parser, Predicate<T> valid) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.parser = parser;
            this.valid = valid;
            this.value = defaultValue;
        }

        /**
         * Gives the default before any load, whereas the loader's value throws if read before its
         * config is loaded.
         */
        public T get() { return value; }


        public List<String> getPath() { return path; }

        public void set(T value) { this.value = value != null && valid.test(value) ? value : defaultValue; }

        void setFromText(String text) {
            T parsed = null;
            try {
                parsed = parser.apply(text);
            } catch (RuntimeException ignored) {
            }
            set(parsed);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean def) {
            super(path, def, t -> t.equals("true") ? Boolean.TRUE : t.equals("false") ? Boolean.FALSE : null, b -> true);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double def, double min, double max) {
            super(path, def, Double::parseDouble, d -> d >= min && d <= max);
        }
    }

    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
        private final List<String> section = new ArrayList<>();

        /**
         * The lines are dropped here; the loader attaches them to the next value written to the
         * file.
         */
        public Builder comment(String... lines) { return this; }

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), defaultValue, min, max));
        }

        public ModConfigSpec build() { return new ModConfigSpec(new LinkedHashMap<>(values)); }

        private List<String> path(String name) {
            List<String> p = new ArrayList<>(section);
            p.add(name);
            return List.copyOf(p);
        }

        private <V extends ConfigValue<?>> V add(V v) {
            if (values.putIfAbsent(String.join(".", v.getPath()), v) != null)
                throw new IllegalStateException("Duplicate config value " + v.getPath());
            return v;
        }
    }
}
