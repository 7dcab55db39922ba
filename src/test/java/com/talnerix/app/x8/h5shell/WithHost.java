package com.talnerix.app.x8.h5shell;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test of a subclass runs against a newly started app and X8 server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class WithHost {

    protected Host host;

    @Before
    public void startHost() throws Exception {
        host = new Host();
    }

    @After
    public void stopHost() {
        host.stop();
    }
}
