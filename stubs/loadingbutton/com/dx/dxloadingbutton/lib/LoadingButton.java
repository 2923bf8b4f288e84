// Stand-in for DxLoadingButton (com.dx.dxloadingbutton.lib), which no served registry provides.
package com.dx.dxloadingbutton.lib;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A button with idle, loading, success and failure states, each shown as its text. */
public class LoadingButton extends Button {

    private enum State { IDLE, LOADING, SUCCESS, FAILURE }

    private static final String LOADING_TEXT = "\u2026";
    private static final String SUCCESS_TEXT = "\u2713";
    private static final String FAILURE_TEXT = "\u2715";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.IDLE;
    private CharSequence idleText;
    private Function1<? super AnimationType, Unit> animationEndAction;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        idleText = getText();
    }

    public void setBackgroundShader(Shader shader) {
        ShapeDrawable background = new ShapeDrawable(new RectShape());
        background.getPaint().setShader(shader);
        setBackground(background);
    }

    public void setAnimationEndAction(Function1<? super AnimationType, Unit> action) {
        animationEndAction = action;
    }

    /**
     * Only the text changes, to an ellipsis, a check or a cross; the library's button animates
     * between these states instead.
     */
    public void startLoading() {
        if (state == State.IDLE) {
            idleText = getText();
        }
        show(State.LOADING, LOADING_TEXT);
    }

    public void loadingSuccessful() {
        show(State.SUCCESS, SUCCESS_TEXT);
        // The end action runs on the next main-loop turn here, not when a success animation ends,
        // because this stub plays no animation.
        handler.post(() -> {
            if (state == State.SUCCESS && animationEndAction != null) {
                animationEndAction.invoke(AnimationType.SUCCESSFUL);
            }
        });
    }

    public void loadingFailed() {
        show(State.FAILURE, FAILURE_TEXT);
    }

    public void cancelLoading() {
        if (state == State.LOADING) {
            reset();
        }
    }

    public void reset() {
        show(State.IDLE, idleText);
        setEnabled(true);
    }

    private void show(State newState, CharSequence text) {
        state = newState;
        setText(text);
    }
}
