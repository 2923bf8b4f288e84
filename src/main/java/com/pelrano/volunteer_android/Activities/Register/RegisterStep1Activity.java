/*
 * First registration step, where the user checks a national id. Choosing Saudi or expat sets type
 * and shows or hides the Hijri birth-date fields. The loading button checks the network and the id
 * regex, then apiCallValidateID sends type, id and hijriDateOfBirth through AccountViewModel. The
 * observer builds a RegisterRequestModel from the response and passes it to VerifySMSActivity.
 * hijriDateOfBirth starts at today's Hijri date and is changed by onDateSet; input is kept in a
 * field so the observer can fall back to the birth date it sent.
 */
package com.pelrano.volunteer_android.Activities.Register;

import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.pelrano.volunteer_android.Activities.ResetPassword.VerifySMSActivity;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.RequestModels.RegisterRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.ValidateNationalIdRequestModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.view_model.AccountViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

public class RegisterStep1Activity extends BaseActivity implements HijriDatePickerDialog.OnDateSetListener {

    private static final String format = "d MMMM, y";
    @BindView(R.id.ed_date_of_birth_hijri)
    EditText ed_date_of_birth_hijri;
    @BindView(R.id.progress_1)
    RoundCornerProgressBar progress1;
    @BindView(R.id.validate_id_btn)
    LoadingButton mLoadingBtn;
    @BindView(R.id.btn_saudi_national)
    Button btn_saudi_national;
    @BindView(R.id.btn_non_saudi_national)
    Button btn_non_saudi_national;
    @BindView(R.id.et_validate_nationalId)
    EditText et_validate_nationalId;
    @BindView(R.id.dob_tv)
    TextView dob_tv;
    @BindView(R.id.main_layout)
    ConstraintLayout main_layout;
    /**
     * Created in onCreate; hijriDatepickerDialog depends on it being set first.
     */
    private HijriDatePickerDialog dpd;
    // 0 is Saudi 1 is expat
    private int type = 0;
    private AccountViewModel accountViewModel;
    /**
     * Kept as a field because the response observer reads its birth date when the response has
     * none.
     */
    private ValidateNationalIdRequestModel input;
    /**
     * Year, 1-based month and day as digits, for example year 1445, month index 2, day 7 gives
     * "14450307".
     */
    private String hijriDateOfBirth;

    @OnClick(R.id.ed_date_of_birth_hijri)
    public void hijriDatepickerDialog(View view) {
        dpd.show(getFragmentManager(), "HijriDatePickerDialog");
    }

    @OnClick(R.id.iv_close)
    public void iv_close(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step1);
        // Sets up the observer, progress bar, button handler and id rule before the date picker
        // and nationality buttons are configured.
        initListeners();
        setProgressBar();
        onNext();
        validate();

        // picker starts at today's Hijri date
        UmmalquraCalendar now = new UmmalquraCalendar();
        // The picker takes the 0-based month that UmmalquraCalendar returns.
        dpd = HijriDatePickerDialog.newInstance(this, now.get(UmmalquraCalendar.YEAR),
                now.get(UmmalquraCalendar.MONTH), now.get(UmmalquraCalendar.DAY_OF_MONTH));

        // set Max Date
        UmmalquraCalendar maxDate = new UmmalquraCalendar(now.get(UmmalquraCalendar.YEAR), now.get(UmmalquraCalendar.MONTH), now.get(UmmalquraCalendar.DAY_OF_MONTH));
        // Capping at today stops a future birth date from being picked.
        dpd.setMaxDate(maxDate);
        // Until the user picks a date, a request carries today's date.
        hijriDateOfBirth = now.get(UmmalquraCalendar.YEAR) + convertIntToTwoDecimalString(now.get(UmmalquraCalendar.MONTH) + 1) + convertIntToTwoDecimalString(now.get(UmmalquraCalendar.DAY_OF_MONTH));

        // The fixed 20:45:10 time does not affect the text; cal supplies the Arabic month name
        // used below.
        Calendar cal = new UmmalquraCalendar(now.get(UmmalquraCalendar.YEAR), now.get(UmmalquraCalendar.MONTH), now.get(UmmalquraCalendar.DAY_OF_MONTH), 20, 45, 10);
        SimpleDateFormat formatter = new SimpleDateFormat("", new Locale("ar"));
        formatter.setCalendar(cal);
        formatter.applyPattern(this.format);

        // show the date with Arabic-Indic digits
        String value = now.get(UmmalquraCalendar.DAY_OF_MONTH) + " " + cal.getDisplayName(UmmalquraCalendar.MONTH, UmmalquraCalendar.LONG, new Locale("ar")) + ", " + now.get(UmmalquraCalendar.YEAR);
        // Each replace swaps one ASCII digit for a non-ASCII one, so the order of the calls does
        // not matter; for example 1445 becomes ١٤٤٥.
        value = value.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
        ed_date_of_birth_hijri.setText(value);

        // Saudi choice sets type 0, shows the date fields, clears the id and swaps the button
        // colours.
        btn_saudi_national.setOnClickListener(view -> {
            type = 0;
            ed_date_of_birth_hijri.setVisibility(View.VISIBLE);
            dob_tv.setVisibility(View.VISIBLE);
            et_validate_nationalId.setText("");

            btn_saudi_national.setTextColor(getColor(R.color.colorWhite));
            btn_saudi_national.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);

            btn_non_saudi_national.setTextColor(getColor(R.color.colorLightGreen));
            btn_non_saudi_national.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
        });

        // The expat choice hides the date fields, but apiCallValidateID still sends
        // hijriDateOfBirth.
        btn_non_saudi_national.setOnClickListener(view -> {
            type = 1;
            ed_date_of_birth_hijri.setVisibility(View.GONE);
            dob_tv.setVisibility(View.GONE);
            et_validate_nationalId.setText("");

            btn_non_saudi_national.setTextColor(getColor(R.color.colorWhite));
            btn_non_saudi_national.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);

            btn_saudi_national.setTextColor(getColor(R.color.colorLightGreen));
            btn_saudi_national.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
        });
        // Runs the Saudi handler once so the initial colours and visible fields match type 0.
        btn_saudi_national.performClick();

        setRootLayoutHeightAsScreenSize();
    }

    private void initListeners() {
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        accountViewModel.getValidateNationalIdResponse().observe(this, validateNationalIdResponseModel -> {
            // A null response means the check failed; this is the only place the button is enabled
            // again after onNext disabled it.
            if (validateNationalIdResponseModel != null) {
                mLoadingBtn.loadingSuccessful();

                RegisterRequestModel model = new RegisterRequestModel();
                model.setNationalId(validateNationalIdResponseModel.getNationalId());
                model.setNationality(validateNationalIdResponseModel.getNationality());
                model.setMaritalStatus(validateNationalIdResponseModel.getMaritialStatus());
                model.setGender(validateNationalIdResponseModel.getGender());
                model.setFullName(validateNationalIdResponseModel.getFullName());
                // Uses the response's Hijri date if present, otherwise the date that was sent;
                // Integer.valueOf("14450307") gives 14450307 and throws NumberFormatException on
                // non-digit text.
                model.setBirthDate(validateNationalIdResponseModel.getBirthDateHijri() != null ? Integer.valueOf(validateNationalIdResponseModel.getBirthDateHijri()) : Integer.valueOf(input.getBirthDate()));

                // zero marks fields not chosen yet

                model.setQualificationId(0);
                model.setQualificationCategoryId(0);
                model.setQualificationSubCategoryId(0);
                model.setCityId(0);

                // These two zeros are not turned into null by RegisterFinalStepActivity, unlike
                // the four ids above.
                model.setAvailableDailyHours(0);
                model.setJobType(0);

                // RegisterFinalStepActivity reads the model under this same key.
                MyLib.ActivityNavigation.setSerializableObjectAndNavigateToActivity(this, VerifySMSActivity.class, SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL, model);
            } else {
                mLoadingBtn.loadingFailed();
                mLoadingBtn.setEnabled(true);
            }
        });
    }

    private void setRootLayoutHeightAsScreenSize() {
        // Converts screen height from dp to pixels with rounding, for example 640 dp at density
        // 2.75 gives 1760.5, cast to 1760.
        float scale = getResources().getDisplayMetrics().density;
        int screenSize = MyLib.System.getScreenHeightInDPs(this);
        int pixels = (int) (screenSize * scale + 0.5f);
        main_layout.getLayoutParams().height = pixels;
        main_layout.requestLayout();
    }

    private void validate() {
        // Ten digits, the first being 1 or 2. onNext checks the same pattern again.
        awesomeValidation.addValidation(et_validate_nationalId, SharedPrefKeyConstants.NATIONAL_ID_REGEX, getResources().getString(R.string.invalid_nationalId));
    }

    private void onNext() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), AppConstants.TYPEFACE_PATH);
        mLoadingBtn.setTypeface(typeface);

        // The gradient runs from (0,0) to (1000,100); CLAMP repeats the end colours beyond those
        // points.
        mLoadingBtn.setBackgroundShader(new LinearGradient(0, 0, 1000, 100, getColor(R.color.colorOrangeBtnBg), getColor(R.color.colorYellowBtnBg), Shader.TileMode.CLAMP));
        mLoadingBtn.setOnClickListener(view -> {
            // The network check runs first, then the regex; only when both pass is the button
            // disabled and the request sent.
            if (MyLib.System.isNetworkAvailable(this))
                if (MyLib.Validation.isValidByRegex(et_validate_nationalId.getText().toString(), SharedPrefKeyConstants.NATIONAL_ID_REGEX)) {
                    mLoadingBtn.setEnabled(false);
                    mLoadingBtn.startLoading();
                    apiCallValidateID();
                } else
                    feedbackMessage(this, getResources().getString(R.string.invalid_nationalId), AppConstants.NotificationType.WARNING);
            else
                feedbackMessage(this, getResources().getString(R.string.no_internet), AppConstants.NotificationType.ERROR);
        });
    }

    private void apiCallValidateID() {
        input = new ValidateNationalIdRequestModel();
        input.setType(type);
        // The id is trimmed before it is sent.
        input.setId(et_validate_nationalId.getText().toString().trim());
        input.setBirthDate(hijriDateOfBirth);
        accountViewModel.validateNationalId(input);
    }

    private void setProgressBar() {
        progress1.setProgressColor(getColor(R.color.colorLightGreen));
        progress1.setProgressBackgroundColor(getColor(R.color.light_gray));
        // Progress 100 of 600 fills one sixth of the bar.
        progress1.setMax(600);
        progress1.setProgress(100);
    }

    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar cal = new UmmalquraCalendar(year, monthOfYear, dayOfMonth, 20, 45, 10);
        SimpleDateFormat formatter = new SimpleDateFormat("", new Locale("ar"));
        formatter.setCalendar(cal);
        formatter.applyPattern(this.format);

        // monthOfYear is 0-based, so 1 is added, as in onCreate.
        String arabicDateOfBirth = year + convertIntToTwoDecimalString(monthOfYear + 1) + convertIntToTwoDecimalString(dayOfMonth);
        String value = dayOfMonth + " " + cal.getDisplayName(UmmalquraCalendar.MONTH, UmmalquraCalendar.LONG, new Locale("ar")) + ", " + year;
        value = value.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
        ed_date_of_birth_hijri.setText(value);
        // Stored for the next apiCallValidateID call; the field text is only for display.
        hijriDateOfBirth = arabicDateOfBirth;
    }


    /**
     * Pads to two digits: 3 becomes "03" and 12 stays "12".
     */
    private String convertIntToTwoDecimalString(int value) {
        if (value <= 9)
            return "0" + value;
        else
            return "" + value;
    }
}
