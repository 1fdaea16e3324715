/*
 * Produces a decaying stream of scroll messages for a fling. run() loops, sending the current
 * velocity to the handler in a Bundle under "velocity", then sleeping and moving the velocity 100
 * toward zero. The loop ends when the sign flips or stop() is called.
 */
package tuba.tools.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class FlingRunnable implements Runnable {
    private Handler handler;
    private float velocity;
    private int period = 2;
    private volatile boolean stopped = false, running = true;

    public FlingRunnable(Handler handler, float velocity) {
        this.handler = handler;
        this.velocity = velocity;
    }

    @Override
    public void run() {
        int i = 1;

        while (running) {
            Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();

            bundle.putFloat("velocity", velocity);
            msg.setData(bundle);
            handler.sendMessage(msg);

            if (velocity > 0) {
                try {
                    // The delay grows with the step: 10 ms at step 1, 20 ms at step 4; starting at
                    // 250, messages carry 250, 150 and 50, then velocity reaches -50 and the loop
                    // ends.
                    Thread.sleep((long) (10 * Math.sqrt(i)));
                } catch (InterruptedException e) {
                    // An interrupt only cuts the sleep short; the loop keeps running.
                    e.printStackTrace();
                }
                velocity -= 100f;

                if (velocity < 0)
                    running = false;

            } else {
                // A zero velocity takes this branch, sends one message and ends at 100.
                try {
                    Thread.sleep((long) (10 * Math.sqrt(i)));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                velocity += 100f;

                if (velocity > 0)
                    running = false;
            }

            i++;
        }
    }

    /**
     * Ends the loop after the current step, so one more message may still be sent before it exits.
     */
    public void stop() {
        running = false;
        stopped = true;
    }
}
