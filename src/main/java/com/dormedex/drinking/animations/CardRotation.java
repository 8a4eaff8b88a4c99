package com.dormedex.drinking.animations;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.dormedex.gameEngine.Card;

/**
 * This class deals with the animation for the card rotation.
 * 
 *
 */
public class CardRotation {
	
	private ImageView mIvCard;
	private Card mCard;

	private CardRotationListener mlistener;

	/**
	 * Apply the rotation on the view
	 */
	public void applyRotation(ImageView v,Card card, CardRotationListener listener) {
		// Only one card and one listener are kept, so starting a new rotation before this one ends
		// sends its remaining callbacks to the newer card.
		mIvCard = v;
		mCard = card;
		mlistener = listener;
		
		// Find the center of the container
		final float centerX = v.getWidth() / 2.0f;
		final float centerY = v.getHeight() / 2.0f;

		// Create a new 3D rotationinstance
		final Rotate3dAnimation rotation = new Rotate3dAnimation(0, 90,
				centerX, centerY, 310.0f, true);

		// The first half turns from 0 to 90 and the second from 270 to 360. The face is therefore
		// changed while the card is edge-on.
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new DisplayNextView());

		// apply the animation
		v.startAnimation(rotation);
	}
	
	/**
	 * Listens for the first half of the rotation and then swaps the card face
	 *
	 */
	private final class DisplayNextView implements Animation.AnimationListener {
		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {
			mlistener.animationHalfway(mCard);
			
			// Posted rather than run here, so the second half starts after this end callback has
			// returned.
			mIvCard.post(new SwapViews());
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}

	/**
	 * This runnable will swap he 2 faces of the card.
	 *
	 */
	private final class SwapViews implements Runnable {
		public void run() {
			// The centre is read again from the view's current size when the second half starts.
			final float centerX = mIvCard.getWidth() / 2.0f;
			final float centerY = mIvCard.getHeight() / 2.0f;


			//swap the card over
			mIvCard.setImageResource(mCard.getPictureID());
			
			Rotate3dAnimation rotation = new Rotate3dAnimation(270, 360,
					centerX, centerY, 310.0f, false);

			rotation.setDuration(500);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new DecelerateInterpolator());

			rotation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
								
				}
				
				//SEND THE CALBACK
				@Override
				public void onAnimationEnd(Animation animation) {
					mlistener.animationComplete(mCard);
				}
			});
			
			mIvCard.startAnimation(rotation);
		}
	}
	
}
