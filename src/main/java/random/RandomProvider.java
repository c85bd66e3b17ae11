/*
 * Backs Kotlin's platform random with ThreadLocalRandom, so each calling thread draws from its own
 * generator. getImpl looks that generator up again on every call and checks that it is non-null.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends kotlin.random.AbstractPlatformRandom {

    @Override
    public Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
