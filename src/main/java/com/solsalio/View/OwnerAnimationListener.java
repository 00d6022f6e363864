/*
 * Forwards the end of an animation to the owning curtain panel's onAnimationFinished; start and
 * repeat events are ignored.
 */
package com.solsalio.View;

import android.view.animation.Animation;

class OwnerAnimationListener implements Animation.AnimationListener
{

    @Override
    public void onAnimationEnd(Animation animation)
    {
        owner.onAnimationFinished();
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    final PearlCurtainPanel owner;

     OwnerAnimationListener(PearlCurtainPanel pearlcurtainpanel)
    {
        super();
        owner = pearlcurtainpanel;
    }
}
