// Stand-in for AwesomeValidation (com.basgeekball.awesomevalidation), which no served registry provides.
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Keeps field rules and, on validate(), shows each failing field's message as its error. */
public class AwesomeValidation {

    private interface Check {
        boolean passes(String text);
    }

    private static class Rule {
        final EditText field;
        final Check check;
        final String message;

        Rule(EditText field, Check check, String message) {
            this.field = field;
            this.check = check;
            this.message = message;
        }
    }

    private final List<Rule> rules = new ArrayList<>();
    private Context context;

    /**
     * The style is ignored, and every failure is shown with EditText.setError. The library's
     * UNDERLABEL style instead draws the message in a label under the field.
     */
    public AwesomeValidation(ValidationStyle style) {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void addValidation(EditText editText, Pattern pattern, String errMsg) {
        rules.add(new Rule(editText, text -> pattern.matcher(text).matches(), errMsg));
    }

    public void addValidation(EditText editText, String regex, String errMsg) {
        addValidation(editText, Pattern.compile(regex), errMsg);
    }

    public void addValidation(Activity activity, int viewId, String regex, int errMsgResId) {
        addValidation((EditText) activity.findViewById(viewId), regex, message(activity, errMsgResId));
    }

    public void addValidation(Activity activity, int confirmationViewId, int viewId, int errMsgResId) {
        EditText original = activity.findViewById(viewId);
        rules.add(new Rule(activity.findViewById(confirmationViewId),
                text -> text.equals(original.getText().toString()), message(activity, errMsgResId)));
    }

    public boolean validate() {
        for (Rule rule : rules) {
            rule.field.setError(null);
        }
        boolean valid = true;
        for (Rule rule : rules) {
            if (!rule.check.passes(rule.field.getText().toString())) {
                rule.field.setError(rule.message);
                valid = false;
            }
        }
        return valid;
    }

    private String message(Activity activity, int resId) {
        return (context != null ? context : activity).getString(resId);
    }
}
