// Stand-in of the codec library's Products: groups of record fields applied to a constructor.
package com.mojang.serialization.codecs;

import java.util.function.*;

public final class Products {
    private Products() {}

    public interface F5<A, B, C, D, E, R> { R apply(A a, B b, C c, D d, E e); }
    public interface F7<A, B, C, D, E, F, G, R> { R apply(A a, B b, C c, D d, E e, F f, G g); }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> t1) {
        /**
         * The Instance argument is ignored and the fields are decoded in order from the same
         * object; the library's Products combine them through the given applicative instance.
         */
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> i, Function<T1, R> f) {
            return new RecordCodecBuilder<>(j -> f.apply(t1.decode(j)));
        }
    }

    public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> i, BiFunction<T1, T2, R> f) {
            return new RecordCodecBuilder<>(j -> f.apply(t1.decode(j), t2.decode(j)));
        }

        public <T3, T4, T5, T6, T7> P7<O, T1, T2, T3, T4, T5, T6, T7> and(P5<O, T3, T4, T5, T6, T7> p) {
            return new P7<>(t1, t2, p.t1(), p.t2(), p.t3(), p.t4(), p.t5());
        }
    }

    public record P5<O, T1, T2, T3, T4, T5>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                                            RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4,
                                            RecordCodecBuilder<O, T5> t5) {
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> i, F5<T1, T2, T3, T4, T5, R> f) {
            return new RecordCodecBuilder<>(j -> f.apply(t1.decode(j), t2.decode(j), t3.decode(j), t4.decode(j),
                    t5.decode(j)));
        }
    }

    public record P7<O, T1, T2, T3, T4, T5, T6, T7>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                                                    RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4,
                                                    RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6,
                                                    RecordCodecBuilder<O, T7> t7) {
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> i,
                                                  F7<T1, T2, T3, T4, T5, T6, T7, R> f) {
            return new RecordCodecBuilder<>(j -> f.apply(t1.decode(j), t2.decode(j), t3.decode(j), t4.decode(j),
                    t5.decode(j), t6.decode(j), t7.decode(j)));
        }
    }
}
