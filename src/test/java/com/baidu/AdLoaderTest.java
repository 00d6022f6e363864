/*
 * Robolectric test of the text ad loader when no ad can be had: fetchAd for the "main" slot
 * returns null, the callback gets exactly one NO_AD error, and afterwards the loader reports
 * itself empty.
 */
package com.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    @Test
    public void fetchReturnsNoAdAndRequestReportsNoAd() throws Exception {
        // Capacity two, so a second, unexpected error can still be queued and caught by the last
        // poll.
        final BlockingQueue<ErrorCode> errors = new ArrayBlockingQueue<ErrorCode>(2);
        AdCallback callback = new AdCallback() {
            public void onStart() {
            }

            public void onError(Exception e, ErrorCode c) {
                errors.add(c);
            }

            public void onFinished(boolean empty) {
            }
        };
        assertNull(AdLoader.getLoader(AdType.TEXT).fetchAd(RuntimeEnvironment.getApplication(), "main", callback));
        // The error may be reported later or from another thread, so it is awaited for up to ten
        // seconds.
        assertEquals(ErrorCode.NO_AD, errors.poll(10, TimeUnit.SECONDS));
        // A short extra wait confirms no second error follows.
        assertNull(errors.poll(200, TimeUnit.MILLISECONDS));
        assertTrue(AdLoader.getLoader(AdType.TEXT).isEmpty());
    }
}
