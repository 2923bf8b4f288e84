/*
 * An empty TransitionSet subclass; with no child transitions added, it animates nothing.
 */
package com.pelrano.volunteer_android.Transitions;

import android.transition.TransitionSet;

public class DetailsTransition extends TransitionSet {
}
