/*
 * Shows and validates a child form with name, avatar, birth month and birth year, leaving the
 * actual save and avatar handling to subclasses through saveChild and onAvatarSelected. onCreate
 * reads the user id, creates the view model and fills the spinner adapters; onCreateView binds
 * views, attaches the adapters and observes the child so the form is prefilled when data arrives.
 * Tapping the avatar leads through a permission check to a picker whose image is kept as a 512 by
 * 512 thumbnail. submit checks the fields in a fixed order, stops at the first failure with an
 * analytics event and message, and only then calls saveChild.
 */
package com.calsato.vew.parent.ui.shared.childinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.device.KeyboardUtils;
import app.device.Logger;

import com.annimon.stream.IntStream;

import com.calsato.vew.FieldErrorLabel;
import com.calsato.vew.R;
import com.calsato.vew.analytics.CrashLogger;
import com.calsato.vew.analytics.EventBuilder;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.repository.ListItemHolder;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.util.DialogLauncher;
import com.calsato.vew.util.ImageLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class BaseChildInfoFragment extends BaseFragment {
    /**
     * Request code matched in onRequestPermissionsResult to continue to the image picker after the
     * storage permission request.
     */
    final int REQUEST_PERMISSION = 32;
    /**
     * Request code matched in onActivityResult to recognise the picker's result.
     */
    final int REQUEST_PICK_IMAGE = 42;

    protected ConstraintLayout mParentView;
    protected Toolbar mToolbar;
    protected TextView mToolbarTitle;
    protected EditText mNameView;
    protected Button mSubmitButton;
    protected ImageView mAvatarView;
    protected Spinner mMonthSpinner;
    protected ArrayAdapter<CharSequence> monthAdapter;
    protected Spinner mYearSpinner;
    protected ArrayAdapter<CharSequence> yearAdapter;
    protected TextView mBirthErrorView;
    protected ChildInfoViewModel viewModel;
    private FieldErrorLabel validator;

    /**
     * Runs from onCreate, once per fragment instance, so the adapters outlive view recreation and
     * the year list is not appended twice. Position 0 of both spinners counts as no choice, as the
     * getters below show.
     */
    private void populateSpinners() {
        final Context context = requireContext();

        monthAdapter = ArrayAdapter.createFromResource(context, R.array.months, R.layout.spinner_item);
        yearAdapter = new ArrayAdapter<>(context, R.layout.spinner_item);

        monthAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown);
        yearAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown);

        yearAdapter.add("Year");
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // range excludes its end, so with current year Y this adds the 18 years Y down to Y-17 in
        // descending order after the placeholder, putting Y at position 1.
        IntStream.range(currentYear - 17, currentYear + 1)
                .sorted(Collections.reverseOrder())
                .forEach(year -> yearAdapter.add(String.valueOf(year)));
    }

    /**
     * Writes the key readArguments reads; without it userId stays null.
     */
    public static Bundle createArguments(String userId) {
        final Bundle bundle = new Bundle();
        bundle.putString("arg_user_id", userId);
        return bundle;
    }

    protected String userId;

    /**
     * Missing arguments leave userId null rather than failing, and that null is then passed to the
     * repository by getChild.
     */
    private void readArguments(Bundle args) {
        if (args == null) return;
        userId = args.getString("arg_user_id");
    }

    /**
     * Set only after a picked image is decoded and thumbnailed; null means no new avatar was
     * picked.
     */
    @Nullable
    protected Bitmap avatarBitmap;

    /**
     * Returns the month spinner position as the month number, so position 1 is month 1 and
     * position 12 is month 12; position 0 gives null, which submit reports as a missing birth
     * date.
     */
    protected Integer ensureProgressOverlay() {
        final int position = mMonthSpinner.getSelectedItemPosition();
        if (position > 0) {
            return position;
        }
        return null;
    }

    /**
     * Position 0 is the "Year" placeholder and yields null; any other entry is parsed from its
     * text, so position 1 gives the current year.
     */
    protected Integer getSelectedYear() {
        if (mYearSpinner.getSelectedItemPosition() == 0) {
            return null;
        }
        return Integer.valueOf(mYearSpinner.getSelectedItem().toString());
    }

    protected String getEnteredName() {
        return mNameView.getText().toString().trim();
    }

    protected Bitmap getAvatarBitmap() {
        return avatarBitmap;
    }

    /**
     * Returns null until the observed child has loaded, because it reads the LiveData's current
     * value rather than waiting.
     */
    protected ScanResult getChild() {
        final ListItemHolder child = viewModel.getChild(userId).getValue();
        return child == null ? null : child.getEntity();
    }

    protected String getUserId() {
        return userId;
    }

    /**
     * Only hides the birth error once both spinners hold real values; showing the error is left to
     * submit.
     */
    protected void updateBirthError() {
        final Integer month = ensureProgressOverlay();
        final Integer year = getSelectedYear();
        if (month != null && year != null) {
            mBirthErrorView.setVisibility(View.INVISIBLE);
        }
    }

    protected void loadDefaultAvatar() {
        ImageLoader.loadDefaultAvatar(mAvatarView, RoundedCornersTransformation.CornerType.ALL);
    }

    protected void pickImage() {
        final Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_PICK_IMAGE);
    }

    protected void showNameTakenError() {
        final EventBuilder event = analytics.startEvent("Encounter Error");
        event.putString("Type", "AE Child - Name Already Exists");
        event.send();
        DialogLauncher.showOkDialog(getActivity(), dialog -> {
            dialog.setMessage(getString(R.string.child_info_error_name_already_used));
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(mNameView);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_child_info, null);
        // bindViews must fill the view fields first, since every following step uses them.
        bindViews(view);

        // Pressing done on the name keyboard closes it and opens the month spinner, moving the
        // user to the next field.
        KeyboardUtils.setOnDoneAction(mNameView, () -> {
            KeyboardUtils.hideKeyboard(mNameView);
            mMonthSpinner.performClick();
        });

        setUpToolbar((AppCompatActivity) requireActivity(), mToolbar);

        // Relies on viewModel from onCreate; getChild caches its LiveData, so only the first
        // userId asked for is observed. The null check skips updates before the child exists.
        viewModel.getChild(userId).observe(getViewLifecycleOwner(), child -> {
            if (child == null) {
                return;
            }
            showChildName(child);
            loadAvatar(child);
            populateBirthday(child);
        });

        mMonthSpinner.setAdapter(monthAdapter);
        mYearSpinner.setAdapter(yearAdapter);

        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Built after binding because it needs the bound root layout; submit shows name errors
        // through it.
        validator = new FieldErrorLabel(mParentView);

        return view;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        viewModel = createViewModel(ChildInfoViewModel.class);
        populateSpinners();
    }

    protected void showChildName(ListItemHolder item) {
        final String name = item.getEntity().getSummary();
        mNameView.setText(name);
    }

    protected void setSubmitText(int id) {
        mSubmitButton.setText(id);
    }

    protected void setToolbarTitle(int id) {
        mToolbarTitle.setText(id);
    }

    /**
     * Default does nothing; when submit calls it the name is non-blank and at most 70 characters,
     * and month and year form a date no later than the current month.
     */
    protected void saveChild(String name, int month, int year, @Nullable Bitmap avatar) {
        // Implement in subclass
    }

    void onMonthSelected() {
        updateBirthError();
    }

    void onYearSelected() {
        updateBirthError();
    }

    /**
     * Does nothing when the fragment is not attached; with storage read permission it opens the
     * picker directly, otherwise it asks first and onRequestPermissionsResult continues.
     */
    void requestUpdateAvatar() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        final boolean storagePermissionAllowed = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (storagePermissionAllowed) {
            pickImage();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
    }

    protected void submit() {
        // Clears errors left from an earlier attempt so only the current failure, if any, is
        // shown.
        mBirthErrorView.setVisibility(View.INVISIBLE);
        validator.hide();
        final Context context = mNameView.getContext();
        final String name = getEnteredName();
        final Integer month = ensureProgressOverlay();
        final Integer year = getSelectedYear();
        final Bitmap bitmap = getAvatarBitmap();

        // Checks run in this order and the first failure returns, so a blank name hides any birth
        // date problem until it is fixed.
        if (TextUtils.isEmpty(name)) {
            validator.show(mNameView, context.getString(R.string.form_validation_name_blank));
            return;
        }

        // The name was trimmed, so 70 characters after trimming is the longest accepted.
        if (name.length() > 70) {
            final EventBuilder event = analytics.startEvent("Encounter Error");
            event.putString("Type", "AE Child - Name Too Long");
            event.send();
            validator.show(mNameView, context.getString(R.string.form_validation_name_too_long));
            return;
        }

        if (month == null || year == null) {
            final EventBuilder event = analytics.startEvent("Encounter Error");
            event.putString("Type", "AE Child - MY Missing");
            event.send();
            mBirthErrorView.setVisibility(View.VISIBLE);
            mBirthErrorView.setText(R.string.form_validation_birth_month_year_empty);
            return;
        }

        if (isFutureBirthday(month, year)) {
            final EventBuilder event = analytics.startEvent("Encounter Error");
            event.putString("Type", "AE Child - Future Birthday");
            event.send();
            mBirthErrorView.setVisibility(View.VISIBLE);
            mBirthErrorView.setText(R.string.form_validation_birth_month_year_future);
            return;
        }

        // Month and year were checked non-null above, so unboxing them here cannot throw.
        saveChild(name, month, year, bitmap);
    }

    protected void loadAvatar(ListItemHolder item) {
        ImageLoader.loadAvatar(item, mAvatarView, RoundedCornersTransformation.CornerType.ALL);
    }

    /**
     * Compares only year and month: the current month is accepted, while a later month of the
     * current year or any later year counts as future. With current month 5, month 6 of the same
     * year is rejected and month 5 passes.
     */
    private boolean isFutureBirthday(int month, int year) {
        final LocalDate today = new LocalDate();
        final int currentYear = today.getYear();
        final int currentMonth = today.getMonthOfYear();
        if (year > currentYear) {
            return true;
        }
        return year == currentYear && month > currentMonth;
    }

    /**
     * The birthday is parsed from the entity's image URL field; an empty or unparsable value
     * leaves the spinners unchanged.
     */
    protected void populateBirthday(@NonNull ListItemHolder item) {
        final String imageUrl = item.getEntity().getImageUrl();
        final LocalDate date = parseBirthday(imageUrl);
        if (date == null) {
            return;
        }
        int month = date.getMonthOfYear();
        // A year outside the 18 listed is found at index -1 and falls back to position 0, the
        // placeholder, so submit will ask for the year again.
        int yearIndex = yearAdapter.getPosition(String.valueOf(date.getYear()));
        if (yearIndex < 0) {
            yearIndex = 0;
        }
        // Month of year can be used directly as a position because position 0 is the no-choice
        // entry.
        mMonthSpinner.setSelection(month);
        mYearSpinner.setSelection(yearIndex);
    }

    private LocalDate parseBirthday(String yyyyMMdd) {
        if (TextUtils.isEmpty(yyyyMMdd)) {
            return null;
        }
        // Only year and month are read; the day is expected to be 01
        String bugFix = "YYYY-MM-01";
        final DateTimeFormatter formatter = DateTimeFormat.forPattern(bugFix);
        try {
            // Only text matching the pattern parses; a failure is logged to the crash logger and
            // treated as no birthday.
            return LocalDate.parse(yyyyMMdd, formatter);
        } catch (Exception exception) {
            CrashLogger.logError("failed to parse birthday [" + yyyyMMdd + "] into format " + bugFix, exception);
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, other request codes and results without a data URI are ignored.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                final Uri uri = data.getData();
                try {
                    final Bitmap original = MediaStore.Images.Media.getBitmap(requireContext().getContentResolver(), uri);
                    if (!isValidBitmap(original)) {
                        Logger.warn("invalid bitmap returned from user selected image");
                        return;
                    }
                    // extractThumbnail scales and centre-crops to exactly 512 by 512 whatever the
                    // source size; the result is stored, passed to onAvatarSelected, then shown.
                    final Bitmap bitmap = ThumbnailUtils.extractThumbnail(original, 512, 512);
                    avatarBitmap = bitmap;
                    onAvatarSelected(bitmap);
                    ImageLoader.loadBitmap(bitmap, mAvatarView, RoundedCornersTransformation.CornerType.ALL);
                } catch (IOException e) {
                    // A failed read leaves avatarBitmap and the displayed avatar unchanged.
                    Logger.errorWithCause("failed to get bitmap from URI", e);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Stops when the fragment has no view, since a picked image would later be drawn into
        // mAvatarView.
        if (getView() == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PERMISSION:
                pickImage();
                break;
        }
    }

    private boolean isValidBitmap(final Bitmap bitmap) {
        return bitmap != null;
    }

    /**
     * Default does nothing; it receives the 512 by 512 thumbnail after avatarBitmap is set and
     * before it is displayed.
     */
    protected void onAvatarSelected(@NonNull Bitmap bitmap) {
        // Implement in subclass
    }
}
