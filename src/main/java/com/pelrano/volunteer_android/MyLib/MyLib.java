/*
 * Gathers static helpers for an Android app into nested classes grouped by concern: date parsing,
 * bitmap layering and sampling, error-body parsing, string conversion, image loading, view
 * animations and shared-element launches, list setup, fragment and activity navigation, device
 * queries, screenshots and location. Most methods stand alone and take the context, view or data
 * they need as arguments. Two groups keep shared static state. The animation helpers overwrite one
 * intent, options object and pair array on each call. The location helpers hold one
 * LocationManager that getGpsStatus assigns and getCurrentLocation reads, so getGpsStatus must run
 * first. Variables supplies the permission request code and the grid animation duration.
 */
package com.pelrano.volunteer_android.MyLib;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.transition.TransitionInflater;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelrano.volunteer_android.Application.App;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.LandingAnimator;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member below is static, so none of these helpers needs an instance of this activity.
 */
public class MyLib extends BaseActivity {
    /**
     * Combines a date such as "2021-05-10T08:00:00" with a 12-hour time such as "3:30 PM" and
     * returns epoch milliseconds; only the part before "T" is kept from the date. For "3:30 PM"
     * the hour part is "3" and the PM branch builds "15:30 PM". Only the parse step is inside the
     * try: a parse failure returns 0, but a non-numeric hour in the PM branch throws from
     * Integer.parseInt to the caller.
     */
    public  static long ConvertDateToTimeStamp(String DateofEvent, String TimeofEvent) {
        String[] dateParts = DateofEvent.split("T");
        String justDate = dateParts[0];
        String[] timeParts = TimeofEvent.split(":");
        String hourPart = timeParts[0];
        String result = "";
        if (TimeofEvent.endsWith("PM")) {
            // Everything from the first colon on, including the trailing " PM", follows the
            // converted hour, so "3:30 PM" gives ":30 PM".
            String afterHour = TimeofEvent.substring(hourPart.length());
            // 12 PM stays 12, other PM hours move to 13..23
            result = Integer.parseInt(hourPart) % 12 + 12 + afterHour;
        }
        else if (hourPart.equals("12")) {
            // The hour is known to be the two characters "12" here, so substring(2) keeps ":mm"
            // and any suffix; "12:15 AM" becomes "00:15 AM", which is just after midnight.
            String afterHour = TimeofEvent.substring(2);
            result = "00" + afterHour;
        }
        else {
            // AM times with an hour other than 12 need no change; splitting on whitespace drops
            // the suffix, so "9:05 AM" becomes "9:05".
            String[] splitTime = TimeofEvent.split("\\s+");
            result = splitTime[0];
        }
        try {
            // The HH pattern reads a 24-hour clock, which is why the branches above convert PM and
            // 12 AM first; the fixed locale keeps parsing independent of the device locale.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            // The wall time is read as GMT+3 whatever the device zone is, so "2021-05-10 15:30"
            // maps to 12:30 UTC that day.
            format.setTimeZone(TimeZone.getTimeZone("GMT+3"));
            Date inputDate = format.parse(justDate + " " + result);
            // Passing through Calendar yields the same instant as inputDate.getTime().
            Calendar c = Calendar.getInstance();
            c.setTime(inputDate);
            return c.getTimeInMillis();
        }
        catch (Exception e) {
            e.printStackTrace();
            // Zero is the failure value returned to callers.
            return 0;
        }

    }

    /**
     * Bitmap helpers: applyOverlay decodes an overlay resource at reduced size through
     * decodeSampledBitmapFromResource and calculateInSampleSize, stacks it over the source in a
     * LayerDrawable, and flattens the result with drawableToBitmap.
     */
    public static class BitmapUtils {
        /**
         * Returns a new bitmap with the overlay drawable resource drawn on top of sourceImage.
         * Array order sets draw order: the source first, the overlay over it. Any exception, for
         * example the one from getWidth on a null source, is swallowed and the method returns
         * null.
         */
        public static Bitmap applyOverlay(Context context, Bitmap sourceImage, int overlayDrawableResourceId) {
            Bitmap bitmap = null;
            try {
                // The source dimensions are the requested size for sampling the overlay, so a
                // large overlay resource is not decoded at full resolution.
                int width = sourceImage.getWidth();
                int height = sourceImage.getHeight();
                Resources resources = context.getResources();
                android.graphics.drawable.Drawable[] layers = {new BitmapDrawable(resources, sourceImage),
                        new BitmapDrawable(resources, decodeSampledBitmapFromResource(resources, overlayDrawableResourceId, width, height))};
                // A LayerDrawable has no backing bitmap, so drawableToBitmap renders it onto a new
                // canvas.
                bitmap = drawableToBitmap(new LayerDrawable(layers));
            } catch (Exception e) {
            }
            return bitmap;
        }

        /**
         * Decodes a drawable resource in two passes and returns the reduced bitmap; the second
         * pass decodes pixels at the sample size chosen by calculateInSampleSize.
         */
        public static Bitmap decodeSampledBitmapFromResource(Resources resources, int resId, int reqWidth, int reqHeight) {
            // first pass reads only the bounds to pick a sample size
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(resources, resId, options);
            // outWidth and outHeight filled by the bounds pass are what calculateInSampleSize
            // reads.
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // Must be cleared, otherwise the second decode would again return no pixels.
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeResource(resources, resId, options);
        }

        /**
         * Returns the largest power of two by which both dimensions can be divided while staying
         * at least the requested size. Example: a 2000x1500 image with request 500x400 has halves
         * 1000x750; with sample 1 both checks pass (1000>=500, 750>=400) so it doubles to 2; with
         * 2 the height check 375>=400 fails, so 2 is returned and the decode comes out 1000x750.
         * An image already within the request returns 1.
         */
        public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            int height = options.outHeight;
            int width = options.outWidth;
            int inSampleSize = 1;
            // Sampling starts only when at least one side exceeds the request; the loop then keeps
            // doubling only while both sides stay large enough.
            if (height > reqHeight || width > reqWidth) {
                int halfHeight = height / 2;
                int halfWidth = width / 2;
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2;
                }
            }
            return inSampleSize;
        }

        /**
         * Returns a bitmap for any drawable. A BitmapDrawable that holds a bitmap hands back that
         * same bitmap object, so later changes to the result show in the drawable too. Every other
         * drawable is drawn onto a new ARGB_8888 bitmap of its intrinsic size.
         */
        public static Bitmap drawableToBitmap(android.graphics.drawable.Drawable drawable) {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (bitmapDrawable.getBitmap() != null) {
                    return bitmapDrawable.getBitmap();
                }
            }
            Bitmap bitmap;
            // Drawables without an intrinsic size, such as plain colors, report -1, and get a 1x1
            // bitmap instead.
            if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            // A drawable paints only inside its bounds, so they are set to the full canvas before
            // drawing.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }


    /**
     * Helpers that turn server error text into a message string.
     */
    public static final class RETROFIT {
        /**
         * Delegates to removeFirstLastChar, so a quoted "\"Not found\"" becomes "Not found".
         */
        public static String showResponseError(String messageError, Activity activity) {
            return STRING.removeFirstLastChar(messageError);
        }



        /**
         * Reads an error body shaped like {"error": "{\"message\": \"Bad\"}"}: the "error" value
         * is fetched as a string, parsed again as JSON, and its "message" returned, here "Bad". A
         * body that is not JSON, lacks either key, or cannot be read returns null.
         * ResponseBody.string() consumes the body, so it cannot be read a second time.
         */
        public static String showErrorResponseMessageByValue(ResponseBody responseBody) {
            String message;
            try {
                JSONObject jsonObject = new JSONObject(responseBody.string());
                message = jsonObject.getString("error");
                return new JSONObject(message).getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;

        }
    }

    public static final class STRING {
        /**
         * Uses String.split, so separator is a regular expression: splitting on dots needs "\\."
         * rather than ".".
         */
        public static String[] split(String itemToSplit, String separator) {
            return itemToSplit.split(separator);

        }

        /**
         * Drops exactly one character from each end, e.g. "[a,b]" becomes "a,b"; an input of
         * length 0 or 1 makes substring throw StringIndexOutOfBoundsException.
         */
        public static String removeFirstLastChar(String beforeRemove) {
            return beforeRemove.substring(1, beforeRemove.length() - 1);
        }

        /**
         * Replaces each ASCII digit with the matching Arabic-Indic digit; letters and other
         * characters stay as they are, so "Room 12" keeps its letters and changes only the two
         * digits.
         */
        public static String replaceEnglishNumericWithArabic(String replaceStr) {
            replaceStr = replaceStr.replace("1", "١");
            replaceStr = replaceStr.replace("2", "٢");
            replaceStr = replaceStr.replace("3", "٣");
            replaceStr = replaceStr.replace("4", "٤");
            replaceStr = replaceStr.replace("5", "٥");
            replaceStr = replaceStr.replace("6", "٦");
            replaceStr = replaceStr.replace("7", "٧");
            replaceStr = replaceStr.replace("8", "٨");
            replaceStr = replaceStr.replace("9", "٩");
            replaceStr = replaceStr.replace("0", "٠");
            return replaceStr;
        }

        /**
         * Swaps the AM or PM marker for the single letter in the code only when the string ends
         * with that marker; strings with neither suffix come back unchanged.
         */
        public static String translateTime(String time) {
            if (time.endsWith("AM")) {
                return time.replace("AM", "ص");
            } else if (time.endsWith("PM")) {
                return time.replace("PM", "م");
            } else {
                return time;
            }
        }


    }

    /////////////////////////////////////////// ENDS CLASS STRING FUNCTIONS //////////////////////////////////////////////

    ////////////////////////////////////////// STARTS CLASS GLIDE FUNCTIONS ////////////////////////////////////////////////
    public  static final class GLIDE_IMAGE {
        /**
         * Loads url into imageView through Glide; the same resource shows while loading and when
         * loading fails, and DiskCacheStrategy.ALL keeps both the downloaded data and the
         * transformed image in the disk cache.
         */
        public static void setImageGlide(Context context, String url, int placeHolderResource, ImageView imageView) {
            Glide.with(context)
                    .load(url)
                    .error(placeHolderResource).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeHolderResource).into(imageView);
        }


    }
    /////////////////////////////////////////// ENDS CLASS GLIDE FUNCTIONS ////////////////////////////////////////////

    ///////////////////////////////////// STARTS CLASS ANIMATION FUNCTIONS ///////////////////////////////////////////

    public  static final class ANIMATION {
        /**
         * Last loaded animation, shared by alphaAnimation and the Activity-taking
         * slideInUpAnimation; each call overwrites it.
         */
        private static Animation anim;
        /**
         * Intent shared by the transition helpers; each call replaces it, so it holds only the
         * most recent navigation target.
         */
        private static Intent intent;
        /**
         * Options of the most recent scene transition launch.
         */
        private static ActivityOptionsCompat options;
        /**
         * View and transition-name pairs of the most recent multi-element launch, held in a raw
         * Pair array because Java cannot create arrays of a parameterized type.
         */
        private static Pair[] stringPair;

        /**
         * Starts goToPageClass with a scene transition that shares element under its transition
         * name; the target activity needs a view with the same transition name for the element to
         * animate across.
         */
        public static void singleSharedElementTransitionPostLollipop(Activity context, Class<?> goToPageClass, View element) {
            intent = new Intent(context, goToPageClass);
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, element, ViewCompat.getTransitionName(element));
            context.startActivity(intent, options.toBundle());
        }
        /**
         * Same shared-element launch as above, also placing parcelObject in the intent extras
         * under key for the target activity to read back.
         */
        public static void setParcelableObjectAndTransitionWithSingleSharedElementToActivity(Activity context, Class<?> goToPageClass, String key, Parcelable parcelObject, View element) {
            intent = new Intent(context, goToPageClass);
            Bundle bundle = new Bundle();
            bundle.putParcelable(key, parcelObject);
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, element, ViewCompat.getTransitionName(element));
            intent.putExtras(bundle);
            context.startActivity(intent, options.toBundle());
        }

        public static void recieveMultiSharedAnimActivitiesPostLollipop(Activity context) {
        }

        public static void setSingleSharedAnimActivitiesPreLollipop(Activity context, Class<?> goToPageClass, View element) {
            intent = new Intent(context, goToPageClass);
        }
        public static void receieveSingleSharedAnimActivitiesPreLollipop(Activity context, View element, Bundle data) {
        }

        /**
         * Loads the alpha animation resource, sets its duration and starts it on view. reset
         * returns the loaded animation to its start state, and clearAnimation stops anything
         * already running on the view so the new animation starts cleanly.
         */
        public static void alphaAnimation(Activity activity, View view, int duration) {
            anim = AnimationUtils.loadAnimation(activity, R.anim.anim_alpha);
            anim.reset();
            anim.setDuration(duration);
            view.clearAnimation();
            view.startAnimation(anim);
        }

        /**
         * Same steps as alphaAnimation with the slide-in-up resource; this overload loads through
         * the Activity, while the two-argument overload below uses the application instance.
         */
        public static void slideInUpAnimation(Activity activity, View view, int duration) {
            anim = AnimationUtils.loadAnimation(activity, R.anim.anim_slide_in_up);
            anim.reset();
            anim.setDuration(duration);
            view.clearAnimation();
            view.startAnimation(anim);
        }

        /**
         * Loads through the application instance, so no Activity is needed; unlike the
         * Activity-taking helpers it does not clear a running animation first, and the given
         * duration overrides the one in the resource.
         */
        public static void slideInRightAnimation(View view, int duration) {
            Animation animation = AnimationUtils.loadAnimation(App.getApplicaionInstance(), R.anim.anim_slide_in_right);
            animation.setDuration(duration);
            view.startAnimation(animation);
        }

        public static void slideInLeftAnimation(View view, int duration) {
            Animation animation = AnimationUtils.loadAnimation(App.getApplicaionInstance(), R.anim.anim_slide_in_left);
            animation.setDuration(duration);
            view.startAnimation(animation);
        }

        public static void slideOutRightAnimation(View view, int duration) {
            Animation animation = AnimationUtils.loadAnimation(App.getApplicaionInstance(), R.anim.anim_slide_out_right);
            animation.setDuration(duration);
            view.startAnimation(animation);
        }

        public static void slideOutLeftAnimation(View view, int duration) {
            Animation animation = AnimationUtils.loadAnimation(App.getApplicaionInstance(), R.anim.anim_slide_out_left);
            animation.setDuration(duration);
            view.startAnimation(animation);
        }

        /**
         * Loads R.anim.slide_up, a different resource from the anim_slide_in_up used by
         * slideInUpAnimation.
         */
        public static void slideUpAnimation(View view, int duration) {
            Animation animation = AnimationUtils.loadAnimation(App.getApplicaionInstance(), R.anim.slide_up);
            animation.setDuration(duration);
            view.startAnimation(animation);
        }

        /**
         * Loads the anim_slide_in_down resource.
         */
        public static void slideDownAnimation(View view, int duration) {
            Animation animation = AnimationUtils.loadAnimation(App.getApplicaionInstance(), R.anim.anim_slide_in_down);
            animation.setDuration(duration);
            view.startAnimation(animation);
        }

        public static void slideOutUpAnimation(View view, int duration) {
            Animation animation = AnimationUtils.loadAnimation(App.getApplicaionInstance(), R.anim.anim_slide_out_up);
            animation.setDuration(duration);
            view.startAnimation(animation);
        }

        public static void fadeInAnimation(View view, int duration) {
            Animation animation = AnimationUtils.loadAnimation(App.getApplicaionInstance(), R.anim.fadein);
            animation.setDuration(duration);
            view.startAnimation(animation);
        }

        public static void fadeOutAnimation(View view, int duration) {
            Animation animation = AnimationUtils.loadAnimation(App.getApplicaionInstance(), R.anim.anim_fade_out);
            animation.setDuration(duration);
            view.startAnimation(animation);
        }

        /**
         * Two-argument overload of slideInUpAnimation; both overloads load anim_slide_in_up.
         */
        public static void slideInUpAnimation(View view, int duration) {
            Animation animation = AnimationUtils.loadAnimation(App.getApplicaionInstance(), R.anim.anim_slide_in_up);
            animation.setDuration(duration);
            view.startAnimation(animation);
        }

        public static void slideOutDownAnimation(View view, int duration) {
            Animation animation = AnimationUtils.loadAnimation(App.getApplicaionInstance(), R.anim.anim_slide_out_down);
            animation.setDuration(duration);
            view.startAnimation(animation);
        }

        public static void scaleUpAnimation(View view, int duration) {
            Animation animation = AnimationUtils.loadAnimation(App.getApplicaionInstance(), R.anim.scale_up);
            animation.setDuration(duration);
            view.startAnimation(animation);
        }

        /**
         * Launches goToPageClass with several shared elements, pairing each view with its own
         * transition name. Below Lollipop the version check skips every assignment, so the array
         * keeps only null entries.
         */
        public static void setMultiSharedAnimActivitiesPostLollipop(Activity context, Class<?> goToPageClass, ArrayList<View> viewList) {
            intent = new Intent(context, goToPageClass);

            stringPair = new Pair[viewList.size()];
            for (int i = 0; i < viewList.size(); i++) {
                // View.getTransitionName exists only from API 21, hence the check inside the loop.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    stringPair[i] = Pair.create(viewList.get(i), viewList.get(i).getTransitionName());
                }
            }
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, stringPair);
            context.startActivity(intent, options.toBundle());
        }



        /**
         * Same as setMultiSharedAnimActivitiesPostLollipop, plus one object stored with
         * putParcelable under parcelableKey, so parcelableList must be a single Parcelable.
         */
        public static void setMultiSharedElementsWithParcellablePostLollipop(Activity context, Class<?> goToPageClass, String parcelableKey, Parcelable parcelableList, ArrayList<View> viewList) {
            intent = new Intent(context, goToPageClass);

            stringPair = new Pair[viewList.size()];
            for (int i = 0; i < viewList.size(); i++) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    stringPair[i] = Pair.create(viewList.get(i), viewList.get(i).getTransitionName());
                }
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable(parcelableKey,parcelableList);

            intent.putExtras(bundle);
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, stringPair);


            context.startActivity(intent, options.toBundle());
        }

    }
    ///////////////////////////////////////////// END CLASS ANIMATION FUNCTION //////////////////////////////////////////

    ///////////////////////////////////// START RECYCLERVIEW FUNCTIONS //////////////////////////////////////////
    public static class RecyclerView {
        /**
         * Configures inputRecyclerView for layoutType 1 (vertical list), 2 (grid of
         * NumberOfSpanInCaseGridLayout columns with a landing item animator) or 3 (horizontal
         * list), then attaches adapter. Any other layoutType sets no layout manager, and a
         * RecyclerView without one lays out nothing. The span count is read only in case 2.
         */
        public static void setRecyclerViewAndAdapter(androidx.recyclerview.widget.RecyclerView inputRecyclerView, androidx.recyclerview.widget.RecyclerView.Adapter adapter, Activity activity, int layoutType,int NumberOfSpanInCaseGridLayout) {
            // Tension 1.2 makes items move slightly past their end position before settling; this
            // animator is installed only for grids.
            LandingAnimator landingAnimator = new LandingAnimator(new OvershootInterpolator(1.2f));
            new ScaleInAnimationAdapter(adapter).setFirstOnly(false);
            // set RecyclerView properties
            inputRecyclerView.setHasFixedSize(true);
            // Each call gives this list a new pool of its own, not one shared with other lists.
            androidx.recyclerview.widget.RecyclerView.RecycledViewPool viewPool = new androidx.recyclerview.widget.RecyclerView.RecycledViewPool();
            inputRecyclerView.setRecycledViewPool(viewPool);

            switch (layoutType) {
                case 1:
                    inputRecyclerView.setLayoutManager(LayoutManager.getLinearLayoutManager(activity));
                    break;
                case 2:
                    inputRecyclerView.setItemAnimator(landingAnimator);
                    // getItemAnimator returns the landing animator set just above; the add
                    // duration comes from Variables, 500 ms unless changed elsewhere.
                    inputRecyclerView.getItemAnimator().setAddDuration(Variables.RECYCLERVIEW_ANIMATION_DURATION);
                    inputRecyclerView.setLayoutManager(LayoutManager.getGridLayoutManager(activity,NumberOfSpanInCaseGridLayout));
                    break;
                case 3:
                    inputRecyclerView.setLayoutManager(LayoutManager.getHorizontalLinearLayoutManager(activity));
                    break;
            }
            inputRecyclerView.setAdapter(adapter);
        }
    }
    //////////////////////////////// ENDS RECYCLERVIEW FUNCTIONS /////////////////////////////////////////////

    //////////////////// START CLASS LAYOUT MANAGER ////////////////////////

    public static class LayoutManager {
        public static LinearLayoutManager getLinearLayoutManager(Context context) {
            return new LinearLayoutManager(context);
        }

        /**
         * Vertical grid with NumberOfSpanInCaseGridLayout columns; GridLayoutManager rejects a
         * span count below 1 with IllegalArgumentException.
         */
        public static GridLayoutManager getGridLayoutManager(Context context,int NumberOfSpanInCaseGridLayout) {
            return new GridLayoutManager(context,NumberOfSpanInCaseGridLayout);
        }

        public static LinearLayoutManager getHorizontalLinearLayoutManager(Context context) {
            // false keeps normal order, with the first item at the start edge.
            return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        }
    }

    /////////////////// END CLASS LAYOUT MANAGER //////////////////////////

    //////////////////// START CLASS NAVIGATION FUNCTIONS ////////////////////
    public static class Navigator {
        /**
         * Adds navigationItems in list order, hides every title so only icons show, applies the
         * accent color resource to the selected item and the inactive color resource to the
         * others, then selects index 0. Selection comes last so that the first item already
         * exists.
         */
        public static void configureBottomNavigation(Activity activity, AHBottomNavigation bottomNavigation, List<AHBottomNavigationItem> navigationItems) {
            for (AHBottomNavigationItem item : navigationItems) {
                bottomNavigation.addItem(item);
            }
            bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE);

            // Change colors
            bottomNavigation.setAccentColor(activity.getResources().getColor(R.color.colorGreenTxt));
            bottomNavigation.setInactiveColor(activity.getResources().getColor(R.color.colorLightGray));
            bottomNavigation.setCurrentItem(0);
        }
    }
    //////////////////// END CLASS NAVIGATION FUNCTIONS //////////////////////

    //////////////////// START CLASS VALIDATION FUNCTIONS ////////////////////
    public static class Validation {

        public static boolean isEmailValid(String email) {
            String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(email);
            return matcher.matches();
        }

        /**
         * String.matches requires the regex to cover the entire input, so "abc1" tested against
         * "[a-z]+" is false.
         */
        public static boolean isValidByRegex(String validationString, String regexString) {
            if (validationString.matches(regexString))
                return true;
            else
                return false;
        }
    }
    //////////////////// END CLASS VALIDATION FUNCTIONS //////////////////////

    ///////////////////////// START CLASS DRAWABLE FUNCTIONS /////////////////
    public static class Drawable {
        public static int getDrawable(Context context, String drawableName) {
            // Looks up a drawable id by resource name in this app's package; an unknown name
            // returns 0, which is never a valid resource id.
            return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        }
    }
    /////////////////////////// END CLASS DRAWABLE FUNCTIONS /////////////////

    ////////////////////////// START CLASS FRAGMENT NAVIGATION FUNCTIONS ////////////////////////////
    public static class FragmentNavigation {
        /**
         * Replaces whatever fragment sits in container_res_Id with destination and commits. With
         * addToStack, Back restores the previous fragment; the entry has no name, so it cannot be
         * popped by name. commit runs asynchronously and throws if called after the activity has
         * saved its state.
         */
        public static void replaceFragment(FragmentActivity context, int container_res_Id, Fragment destination, boolean addToStack) {
            FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();
            if (addToStack)
                transaction.addToBackStack(null);
            transaction.replace(container_res_Id, destination).commit();
        }

        /**
         * Replaces the fragment as replaceFragment does while animating element into destination,
         * which gets a shared-element enter transition from R.transition.change_image_transform
         * and the platform explode enter transition. The destination layout needs a view whose
         * transition name equals element's.
         */
        public static void replaceFragmentWithSingleSharedElement(FragmentActivity context, int container_res_Id, Fragment destination, boolean addToStack, View element) {
            FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();

            if (addToStack)
                transaction.addToBackStack(null);
            destination.setSharedElementEnterTransition(TransitionInflater.from(context).inflateTransition(R.transition.change_image_transform));
            destination.setEnterTransition(TransitionInflater.from(context).inflateTransition(android.R.transition.explode));
            // element's own transition name is also the name matched in the destination; a view
            // with no transition name makes addSharedElement throw.
            transaction.addSharedElement(element, element.getTransitionName());
            transaction.replace(container_res_Id, destination).commit();
        }

        /**
         * Stores one Parcelable under key as the fragment's arguments and returns the same
         * fragment for chaining; any earlier arguments bundle is replaced.
         */
        public static Fragment setParcelableObjectToSendFragment(Fragment fragment, String key, Parcelable parcelableModel) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(key, parcelableModel);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * List form of the method above: the whole list is stored under one key with
         * putParcelableArrayList.
         */
        public static Fragment setListOfParcelableObjectToSendFragment(Fragment fragment, String key, ArrayList<? extends Parcelable> parcelableModelsList) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(key, parcelableModelsList);
            fragment.setArguments(bundle);

            return fragment;
        }

        /**
         * Puts each list of parcelableModelsListGroup under the key at the same index in keyList,
         * so the two lists must line up; a shorter group throws IndexOutOfBoundsException. The
         * same bundle is set on every pass, so the fragment ends up holding every pair; a repeated
         * key keeps its last list, and an empty keyList leaves the arguments unset.
         */
        public static Fragment setListOfMultipleParcelableObjectToSendFragment(Fragment fragment, ArrayList<String> keyList, ArrayList<ArrayList<? extends Parcelable>> parcelableModelsListGroup) {
            Bundle bundle = new Bundle();
            for (int index = 0; index < keyList.size(); index++) {
                bundle.putParcelableArrayList(keyList.get(index), parcelableModelsListGroup.get(index));
                fragment.setArguments(bundle);
            }
            return fragment;
        }

    }
    /////////////////////////// ENDS CLASS FRAGMENT NAVIGATION FUNCTIONS /////////////////////////////////////////////

    /// START CLASS ACTIVITY NAVIGATION FUNCTIONS /////////////////////////////////
    public static class ActivityNavigation {
        /**
         * Starts class_destination with no extras; the current activity stays on the back stack.
         */
        public static void navigateTo(Activity context, Class<?> class_destination) {
            Intent intent = new Intent(context, class_destination);
            context.startActivity(intent);
        }

        public static void navigateToAndFinish(Activity context, Class<?> class_destination) {
            Intent intent = new Intent(context, class_destination);
            context.startActivity(intent);
            // finish follows startActivity, so the current activity is removed and Back from the
            // new screen does not return to it.
            context.finish();
        }


        /**
         * The target reads parcelableModel back from its intent extras under parcelableKey.
         */
        public static void setParcelableObjectAndNavigateToActivity(Activity context, Class<?> goToPageClass, String parcelableKey, Parcelable parcelableModel) {
            Intent intent = new Intent(context, goToPageClass);
            Bundle bundle = new Bundle();
            bundle.putParcelable(parcelableKey, parcelableModel);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        /**
         * Serializable variant: the target reads the object back under serializableKey.
         */
        public static void setSerializableObjectAndNavigateToActivity(Activity context, Class<?> goToPageClass, String serializableKey, Serializable serializable) {
            Intent intent = new Intent(context, goToPageClass);
            Bundle bundle = new Bundle();
            bundle.putSerializable(serializableKey, serializable);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        public static void setListOfParcelableObjectAndNavigateToActivity(Activity context, Class<?> goToPageClass, String parcelableModelsListKey, ArrayList<? extends Parcelable> parcelableModelsList) {
            Intent intent = new Intent(context, goToPageClass);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(parcelableModelsListKey, parcelableModelsList);
            intent.putExtras(bundle);

            context.startActivity(intent);
        }

        /**
         * Same index pairing as the fragment version: each key names the list at the same index in
         * parcelableModelsListGroup, and a shorter group throws.
         */
        public static void setListOfMultipleParcelableObjectAndNavigateToActivity(Activity context, Class<?> goToPageClass, ArrayList<String> keyList, ArrayList<ArrayList<? extends Parcelable>> parcelableModelsListGroup) {
            Intent intent = new Intent(context, goToPageClass);
            Bundle bundle = new Bundle();
            for (int index = 0; index < keyList.size(); index++) {
                bundle.putParcelableArrayList(keyList.get(index), parcelableModelsListGroup.get(index));
            }
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        /**
         * Same as navigateTo but accepts any Context instead of an Activity.
         */
        public static void goToCurrentScreen(Context context, Class<?> goToPageClass) {
            Intent intent = new Intent(context, goToPageClass);
            context.startActivity(intent);
        }

    }

    ///////////////////////////// END CLASS ACTIVITY NAVIGATION FUNCTIONS //////////////////////////////

    /////////////////////////////// START CLASS SYSTEM FUNCTIONS ///////////////////////////////////////
    public static class System {
        public static String getDeviceId(Context context) {
            // Returns the platform's Settings.Secure.ANDROID_ID value as a hex string.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        /**
         * Returns true as soon as any network reported by getAllNetworkInfo is connected; a null
         * context or no connected network gives false.
         */
        public static boolean isNetworkAvailable(Context context) {
            if (context != null) {
                NetworkInfo[] networkInfoArray = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
                for (NetworkInfo networkInfo : networkInfoArray) {
                    if (networkInfo.isConnected())
                        return true;
                }
            }
            return false;
        }

        /**
         * Width in pixels divided by density and rounded: 1080 px at density 3.0 gives 360 dp. The
         * division is in floating point because density is a float.
         */
        public static int getScreenWidthInDPs(Context context) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);

            // get the width in pixels
            int pixWidth = displayMetrics.widthPixels;

            // convert the width to dp depending on the density of the screen
            int dpWidth = Math.round(pixWidth / displayMetrics.density);
            return dpWidth;
        }

        /**
         * Same conversion for height, minus 55: 2340 px at density 3.0 gives 780, returned as 725.
         */
        public static int getScreenHeightInDPs(Context context) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);

            // get the height in pixels
            int pixHeight = displayMetrics.heightPixels;

            // convert the height to dp depending on the density of the screen
            int dpHeight = Math.round(pixHeight / displayMetrics.density) - 55;
            return dpHeight;
        }
    }
////////////////////////////// END CLASS SYSTEM FUNCTIONS //////////////////////////////////////

    //////////////////////////// STARTS CLASS LAYOUT FUNCTIONS ////////////////////////////////
    public static class Layout {
        /**
         * Sets the layout direction on the context's resources from a language code: "ar" yields
         * right-to-left, "en" left-to-right. Only the direction is changed; the configuration's
         * locale stays as it was.
         */
        public static void setLayoutDirection(String lang, Context context) {

            Configuration config = context.getResources().getConfiguration();
            Locale locale = new Locale(lang);
            config.setLayoutDirection(locale);
            context.getResources().updateConfiguration(config,
                    context.getResources().getDisplayMetrics());
        }
    }
    ///////////////////////// START CLASS SCREENSHOT FUNCTIONS ////////////////
    public static class Screenshot {
        /**
         * Folder name under DCIM that saveBitmap writes into.
         */
        static final String FILEPATH = "NVG";

        /**
         * Turns on the view's drawing cache and returns its cached bitmap; the cache stays enabled
         * after the call.
         */
        public static Bitmap takeScreenshot(View view) {
            view.setDrawingCacheEnabled(true);
            return view.getDrawingCache();
        }

        /**
         * Writes bitmap as a PNG named "ScreenShoot-" plus the current millisecond time into
         * DCIM/NVG and returns whether compress succeeded. From Android 10 it inserts a MediaStore
         * row with that relative path and writes through the returned URI; earlier versions write
         * a .png file directly in public storage, which needs storage write permission. An
         * IOException returns false.
         */
        public static boolean saveBitmap(Bitmap bitmap, Context context) {
            OutputStream fos = null;
            // java.lang.System is spelled out because MyLib's nested System class shadows the
            // plain name here.
            String imageName = "ScreenShoot-" + java.lang.System.currentTimeMillis();
            boolean result = false;
            try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver contentResolver = context.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                    // RELATIVE_PATH exists only from API 29, which is why it is set inside the Q
                    // branch.
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + FILEPATH);
                    Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    fos = contentResolver.openOutputStream(imageUri);
                } else {

                    String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + FILEPATH;
                    File file = new File(imagesDir);
                    if (!file.exists()) {
                        // mkdir creates only the NVG folder itself, not missing parent folders.
                        file.mkdir();
                    }

                    File image = new File(imagesDir, imageName + ".png");
                    fos = new FileOutputStream(image);

                }

                // The quality value 100 has no effect for PNG, which is lossless.
                result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                fos.flush();
                fos.close();

            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                // finally repeats the close so the stream is released even when compress, flush or
                // opening throws.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return result;
        }

    }
//////////////////////// ENDS CLASS SCREENSHOT FUNCTIONS //////////////////////////////////////


    //////////////////////// START CLASS LOCATION FUNCTIONS /////////////////////////////
    public static final class LOCATION_FUNCTION {
        /**
         * Shared LocationManager, assigned only in getGpsStatus and read by getCurrentLocation; it
         * is null until getGpsStatus has run.
         */
        private static LocationManager locationManager;
        /**
         * Listener from the latest getCurrentLocation call; each call replaces it.
         */
        private static  LocationListener locationListener;
        /**
         * Result list of the latest getFromLocation call.
         */
        private static List<Address> addresses;
        /**
         * Geocoder of the latest getFromLocation call, built with the device default locale.
         */
        private static Geocoder geocoder;


        /**
         * Returns whether the GPS provider is enabled and, as a side effect, stores the
         * LocationManager that getCurrentLocation depends on.
         */
        public static Boolean getGpsStatus(Activity context) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }

        /**
         * Opens an app that handles geo URIs, centered and pinned at the point: lat 24.7 and lng
         * 46.6 give "geo:24.7,46.6?q=24.7,46.6". With no app to handle it, startActivity throws
         * ActivityNotFoundException.
         */
        public static void openMap(Activity context, double lat, double lng) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng));
            context.startActivity(intent);
        }

        /**
         * Shows a dialog that Back and outside touches cannot dismiss and that has only an Enable
         * button, which opens the system location settings.
         */
        public static void accessGps(Activity context) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Your GPS seems to be disabled, Please enable it!")
                    .setCancelable(false)
                    .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            context.startActivity(intent);
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();

        }

        /**
         * Returns the last known location from the network provider, or from GPS when the network
         * gave none, or null. Before each read it registers locationListener on that provider for
         * updates every 5000 ms or 1 m. locationManager must already be set by getGpsStatus;
         * otherwise the NullPointerException is caught and null is returned.
         * requestLocationUpdates needs a Looper thread, and off one the thrown exception also
         * leads to null.
         */
        public static Location getCurrentLocation(Activity context) {

            // Define a listener that responds to location updates
            locationListener = new LocationListener() {
                public void onLocationChanged(Location location) {
                    // removeUpdates drops this listener from every provider, so after one fix no
                    // further updates arrive.
                    locationManager.removeUpdates(this);
                }

                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                public void onProviderEnabled(String provider) {
                }

                public void onProviderDisabled(String provider) {
                }
            };

            Location location = null;
            try {
                boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                if (isGpsEnabled || isNetworkEnabled) {

                    // Without the permission this starts the request flow and returns false, so
                    // the method returns null on this call.
                    if (checkLocationPermission(context))
                    {
                        if (isNetworkEnabled) {
                            locationManager.requestLocationUpdates(
                                    LocationManager.NETWORK_PROVIDER,
                                    5000,
                                    1, locationListener);
                            Log.d("Network", "Network");
                            if (locationManager != null) {
                                location = locationManager
                                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            }
                        }

                        // fall back to GPS when the network gave no location
                        if (isGpsEnabled) {
                            if (location == null) {
                                locationManager.requestLocationUpdates(
                                        LocationManager.GPS_PROVIDER,
                                        5000,
                                        1, locationListener);
                                Log.d("GPS Enabled", "GPS Enabled");
                                if (locationManager != null) {
                                    location = locationManager
                                            .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return location;
        }

        public static boolean checkLocationPermission(final Activity context) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {

                    // Show an explanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.

                    new AlertDialog.Builder(context)
                            .setTitle(R.string.title_location_permission)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //Prompt the user once explanation has been shown
                                    ActivityCompat.requestPermissions(context,
                                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                            Variables.MY_PERMISSIONS_REQUEST_LOCATION);
                                }
                            })
                            .create()
                            .show();


                } else {
                    // No explanation is due, as on the first request or after the user chose not
                    // to be asked again; the request is made directly, and in the latter case the
                    // system denies it without showing a dialog.
                    ActivityCompat.requestPermissions(context,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            Variables.MY_PERMISSIONS_REQUEST_LOCATION);
                }
                return false;
            } else {
                return true;
            }
        }
//////////////////////////// ENDS CHECK LOCATION FUNCTION ////////////////////////////////

        ////////////////////// START LOCATION RADIUS //////////////////////////

        public static boolean isCurrentLocationInRadius(double radiusDistance, double lat1, double lng1, double lat2, double lng2) {
            // Compares the distance in meters between (lat1, lng1) and (lat2, lng2), as given by
            // Location.distanceTo, with radiusDistance in meters. The test is strict: a distance
            // of exactly 100 with a radius of 100 counts as outside.
            boolean isInside = false;

            Location targetLocation = new Location("");
            Location currentLocation = new Location("");

            targetLocation.setLatitude(lat1);
            targetLocation.setLongitude(lng1);

            currentLocation.setLatitude(lat2);
            currentLocation.setLongitude(lng2);

            float distanceInMeters = targetLocation.distanceTo(currentLocation);
            if (distanceInMeters < radiusDistance) {
                isInside = true;
            }
            return isInside;
        }
        ////////////////////// END LOCATION RADIUS //////////////////////////

        ////////////////////// LOCATION STARTS GET ADDRESS FUNCTION //////////////////////////
        public static String getFromLocation(double lat, double lng, Context context, int inputCase) {
            // Reset first so that an IOException leaves an empty list instead of the previous
            // call's addresses. The method returns one field of the first address chosen by
            // inputCase; no result, a null list or an IOException gives null, and the chosen field
            // can itself be null.
            addresses = Collections.emptyList();
            geocoder = new Geocoder(context, Locale.getDefault());

            try {
                // Geocoder.getFromLocation blocks while it looks the point up, so callers should
                // run it off the main thread; at most one address is asked for.
                addresses = geocoder.getFromLocation(lat, lng, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String countryName = addresses.get(0).getCountryName();
            String addressLine = addresses.get(0).getAddressLine(0);
            // 1 returns the locality, 2 the admin area, 3 the country name, 4 the first address
            // line; any other value falls through to null.
            switch (inputCase) {
                case 1:
                    return city;
                case 2:
                    return state;
                case 3:
                    return countryName;
                case 4:
                    return addressLine;
            }
            return null;
        }


    }
    //////////// ENDS GET LOCATION FUNCTION  /////////////////

    public static class Variables {
        /**
         * Request code sent with the location permission request; the activity's
         * onRequestPermissionsResult receives the same value.
         */
        public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
        /**
         * Add-animation duration in milliseconds for grid lists set up with layoutType 2; it is
         * not final, so a change affects later setups.
         */
        public static int RECYCLERVIEW_ANIMATION_DURATION = 500;
    }

}
