package com.valnetra.dontpad;

import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void appHoldsItself() {
        assertSame(RuntimeEnvironment.getApplication(), App.instance);
    }
}
