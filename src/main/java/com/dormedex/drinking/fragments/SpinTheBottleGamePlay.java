/*
 * Spins a bottle image by a random angle whenever the bottle layout is touched. A flag blocks new
 * spins until the current animation ends. currentRotation carries the end angle of each spin, so
 * the next spin starts where the last one stopped.
 */
package com.dormedex.drinking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dormedex.drinking.R;
import com.dormedex.drinking.activities.HomeActivity;

public class SpinTheBottleGamePlay extends Fragment {



    /**
     * Set true when a spin starts and cleared only in animListener.onAnimationEnd.
     */
    private boolean animationRunning = false;
    /**
     * End angle of the last spin, reduced to 1..360 after each spin; starts at 0.
     */
    private int currentRotation = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.spin_the_bottle, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((HomeActivity )  SpinTheBottleGamePlay.this.getActivity()).setDrinkingTitle("Spin The Bottle");
        this.getView().findViewById(R.id.ll_bottle).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event (down, move, up) reaches runSpinBottle, which always returns
                // true so the layout consumes them all; extra events during a spin are ignored by
                // the flag.
                return runSpinBottle();
            }
        });
    }


    public boolean runSpinBottle() {
        if (!animationRunning) {
            animationRunning = true;
            ImageView bottle = this.getView().findViewById(R.id.iv_bottle);
            int lastAngle = currentRotation;
            // Truncating Math.random() * 1281 gives 0 to 1280 inclusive.
            int nextPosition = (int) (Math.random() * 1281);
            // Adding 720 forces at least two full turns, and because the target is always at least
            // 720 the bottle always turns forward from an angle of at most 360.
            currentRotation = 720 + nextPosition;
            // The pivot is the bottle's centre in pixels, taken from its current laid-out size.
            RotateAnimation animation = new RotateAnimation(lastAngle, currentRotation, bottle.getWidth() / 2, bottle.getHeight() / 2);

            // Reduced only after the animation is built, so the animation keeps the full sweep
            // while the stored angle stays equivalent mod 360; for example, 1220 becomes 860, then
            // 500, then 140, and 720 stops at 360.
            while (currentRotation > ((360))) {
                currentRotation = currentRotation - 360;
            }


            AnimationSet s = new AnimationSet(true);
            s.addAnimation(animation);
            // The duration is 2.5 ms per degree of the unreduced target, not of the sweep; for
            // example, nextPosition 500 gives 1220 × 2.5 = 3050 ms.
            s.setDuration((long) ((720 + nextPosition) * 2.5));

            // Keeps the bottle at its final angle, which matches the reduced currentRotation the
            // next spin starts from.
            s.setFillAfter(true);

            s.setAnimationListener(animListener);
            bottle.startAnimation(s);

            return true;
        }

        // Returns true even when a spin is already running, so touches are still consumed.
        return true;
    }


    private final Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation a) {

        }

        @Override
        public void onAnimationRepeat(Animation a) {

        }

        @Override
        public void onAnimationEnd(Animation a) {
            animationRunning = false;
        }

    };
}
