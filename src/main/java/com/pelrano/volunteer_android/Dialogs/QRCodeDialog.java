/*
 * Shows a dialog with an opportunity's name and a QR code that encodes an attendance URL. The URL
 * is built from QR_BASE_URL, a CheckIn or CheckOut path segment, the stored user id, and the
 * item's opportunity and enrollment ids. The constructor packs the item and type into the
 * arguments, onCreate reads them back into fields, and onCreateView uses those fields to build the
 * URL and render the bitmap. onViewCreated then clears the dialog window's background.
 */
package com.pelrano.volunteer_android.Dialogs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.pelrano.volunteer_android.Models.ResponseModels.EnrollmentAttendanceResponseModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;

public class QRCodeDialog extends DialogFragment
{
    ImageView QrcodeView;

    private EnrollmentAttendanceResponseModel.Result item;
    private AppConstants.AttendanceType type;

    /**
     * The framework uses this no-argument constructor when it recreates the dialog, so the fields
     * must come from the arguments in onCreate and not from a constructor.
     */
    public QRCodeDialog() {}

    /**
     * The item supplies the opportunity name and ids. The type only picks the URL path segment.
     * Both go in the arguments, so the dialog can be recreated with them.
     */
    public QRCodeDialog(EnrollmentAttendanceResponseModel.Result item, AppConstants.AttendanceType type)
    {
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        args.putSerializable("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so item and type are set by the time the view reads
        // them.
        item = (EnrollmentAttendanceResponseModel.Result) getArguments().getSerializable("item");
        type = (AppConstants.AttendanceType) getArguments().getSerializable("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_qrcode, container, false);
         QrcodeView = (ImageView) v.findViewById(R.id.qrCodeView);

        TextView tvName = (TextView) v.findViewById(R.id.name);
        tvName.setText(item.getOpportunityName());

        // Any type other than CHECKIN, including CHECKOUT, gives "CheckOut".
        String stAttendanceType = type.equals(AppConstants.AttendanceType.CHECKIN) ?  "CheckIn" : "CheckOut";

        // For a CHECKIN item this gives QR_BASE_URL followed by
        // "Enrollments/CheckIn?userId=<stored id>&opportunityId=<id>&enrollmentId=<id>". The user
        // id comes from shared preferences, not from the item.
        String URL = AppConstants.QR_BASE_URL + "Enrollments/" + stAttendanceType +
                "?userId=" + SharedPrefUtil.getInstance().getUserId() +
                "&opportunityId=" + item.getOpportunityId() +
                "&enrollmentId=" + item.getEnrollmentId();

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // The requested size depends on the screen. For example, a display 1080 pixels wide asks
        // for a 780 by 1200 matrix, and the encoder fits the code inside that area.
        int width = display.getWidth() - 300;
        int height = 1200;
        BitMatrix bitMatrix = null;
        try {
            bitMatrix = multiFormatWriter.encode(URL, BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
        QrcodeView.setImageBitmap(bitmap);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background removes the default dialog frame, so only the inflated
        // layout shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
