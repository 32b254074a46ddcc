/*
 * Turns animation progress into an elastic ease-out: a sine wave that decays by 2^(-10t) around 1,
 * so values overshoot and then settle, with amplitude and period shaping the swing.
 */
package app.animation.easing;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {

    public static final Interpolator ELASTIC_OUT = new ElasticInterpolator(1.0F, 0.8F);
    public static final Interpolator ELASTIC_OUT_LIGHT = new ElasticInterpolator(1.0F, 0.7F);
    private float amplitude = 1.0F;
    private float period = 0.2F;

    public ElasticInterpolator(float amplitude, float period) {
        this.amplitude = amplitude;
        this.period = period;
    }

    private float computeElastic(float input, float amplitude, float period) {
        if (input == 0.0F)
            return 0.0F;

        if (input >= 1.0F)
            return 1.0F;

        if (period == 0.0F)
            period = 0.3F;

        float s;

        // An amplitude below 1 would push asin's argument past 1, so it is raised to 1, where
        // asin(1) also gives a quarter period, e.g. s is 0.2 for ELASTIC_OUT's period 0.8.
        if (amplitude < 1.0F) {
            amplitude = 1.0F;
            s = period / 4.0F;
        } else {
            s = (float) (period / (2.0D * Math.PI) * Math.asin(1.0F / amplitude));
        }

        return (float) ((double) amplitude * Math.pow(2.0D, -10.0F * input) * Math
                .sin(2 * Math.PI * (input - s) / period) + 1.0D);
    }

    @Override
    public float getInterpolation(float input) {
        return computeElastic(input, amplitude, period);
    }
}
