/*
 * Drives the child-profile footer: a row of date, device and category labels, each of which can
 * open a panel (calendar, device list, category list) that sits above the footer. A click on a
 * label or on the close toggle only posts a FooterAction request on the shared LifecycleEventBus.
 * The footer itself changes only when a FooterState reaches bind, which starts an animated
 * transition, moves the chosen panel above the footer, parks the others below it and refreshes the
 * labels. Call order matters: bindViews first, so the fields and container exist, then
 * bindSubViews to inflate the stubs, and only then bind.
 */
package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import androidx.core.util.Consumer;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.ButterKnife;

import com.calsato.vew.R;
import com.calsato.vew.injection.factory.ComponentRequester;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.ralbefen.architecture.Event;
import com.ralbefen.architecture.LifecycleEventBus;
import com.ralbefen.architecture.Subject;

import java.util.Set;

import org.joda.time.LocalDate;

public class FooterView implements Subject<FooterState>
{
    /**
     * These fields are filled by FooterView_ViewBinding when bindViews runs and are nulled again
     * by its unbind. They are package-private so that binding class can assign them directly.
     */
    ConstraintLayout mFooterParent;
    View mHighlight;
    TextView mDatePickerTextView;
    TextView mDeviceFilterTextView;
    TextView mCategoryFilterTextView;
    ViewGroup mCategoryIndicatorContainer;
    View mCatCustomView;
    View mCatSexualView;
    View mCatProfanityView;
    View mCatViolenceView;
    View mCatSubstanceView;
    View mCatNoMatchesView;
    View mToggleCloseView;
    ViewStub mCalendarViewStub;
    ViewStub mDeviceFilterViewStub;
    ViewStub mCategoryFilterViewStub;

    /**
     * The same bus is handed to each sub-view's constructor, and actionProvider reads FooterAction
     * events back from it.
     */
    private final LifecycleEventBus mEventBus;
    private final DateFilterSubView mDateFilterSubView;
    private final DeviceFilterSubView mDeviceFilterSubView;
    private final CategoryFilterSubView mCategoryFilterSubView;
    /**
     * Root layout whose ConstraintSet places the panels relative to the footer. It is set by
     * bindViews and is null before that, so every constraint helper depends on bindViews having
     * run.
     */
    private ConstraintLayout mContainerView;

    FooterView(LifecycleEventBus eventBus)
    {
        mEventBus = eventBus;
        mDateFilterSubView = new DateFilterSubView(eventBus);
        mDeviceFilterSubView = new DeviceFilterSubView(eventBus);
        mCategoryFilterSubView = new CategoryFilterSubView(eventBus);
    }

    /**
     * Exposes only the FooterAction events on the bus, such as the requests posted by the click
     * handlers in this class.
     */
    io.reactivex.Observable<FooterAction> actionProvider()
    {
        return mEventBus.getStream(FooterAction.class);
    }

    /**
     * Inflates each ViewStub into its sub-view, then parks all three panels below the footer so
     * none is open until a bind asks for one. The stub fields are null until bindViews runs, so
     * this must come after it.
     */
    void bindSubViews()
    {
        mDateFilterSubView.inflate(mCalendarViewStub);
        mDeviceFilterSubView.inflate(mDeviceFilterViewStub);
        mCategoryFilterSubView.inflate(mCategoryFilterViewStub);

        attachCalendar();
        attachDeviceFilter();
        attachCategoryFilter();
    }

    public void bind(FooterState state)
    {
        // Starting the transition before any constraint changes lets it capture the old layout and
        // animate every change below together. The highlight is then hidden, so only the open
        // widget's label gets it back.
        animateLayout();
        resetHighlight();

        // The date range is set only while the calendar is not yet above the footer, so it is
        // pushed when the calendar opens, not on each bind while it stays open.
        if (state.shownWidget == FilterWidget.CALENDAR)
        {
            if (!isAttachedToFooter(R.id.mcv_date_picker))
            {
                bindCalendar(state);
            }

            constrainDatePicker();
        }
        else
        {
            this.attachCalendar();
        }

        // Unlike the calendar, the device list is re-rendered on every bind while it is shown.
        if (state.shownWidget == FilterWidget.DEVICES)
        {
            renderDeviceFilter(state);
            constrainDeviceFilter();
        }
        else
        {
            attachDeviceFilter();
        }

        // Like the device list, the category panel gets the selected categories on every bind
        // while it is open.
        if (state.shownWidget == FilterWidget.CATEGORIES)
        {
            renderCategoryFilter(state);
            attachCategoryRow();
        }
        else
        {
            attachCategoryFilter();
        }

        // With no devices, all four footer controls are disabled, but their texts are still
        // rendered below.
        setFiltersEnabled(state.hasDevices);
        updateToggleVisibility(state.shownWidget);

        renderDatePicker(state);
        renderDeviceText(state);
        renderCategoryIcons(state);
    }

    /**
     * Stores the container that every constraint helper uses and lets ButterKnife fill the view
     * fields, so it must precede bindSubViews and bind.
     */
    void bindViews(ConstraintLayout rootView)
    {
        mContainerView = rootView;
        ButterKnife.bind(this, rootView);
        // The label shows today until the first bind replaces it with the state's date. The
        // pattern leaves a one-digit month or day unpadded.
        mDatePickerTextView.setText(new LocalDate().toString("M/d/YYYY"));
    }

    /**
     * The three label handlers only post a request. Nothing opens until a new state is bound.
     */
    void onDatePickerClicked()
    {
        mEventBus.post(FooterAction.class, new DatePickerRequest());
    }

    void onDeviceFilterClicked()
    {
        mEventBus.post(FooterAction.class, new DeviceFilterRequest());
    }

    void onCategoryFilterClicked()
    {
        mEventBus.post(FooterAction.class, new CategoryFilterRequest());
    }

    /**
     * Works out which panel is open from the live layout params, not from the last bound state,
     * and posts that panel's request again. The checks run calendar, then devices, then
     * categories, and nothing is posted when no panel sits above the footer.
     */
    void toggleClose()
    {
        if (isAttachedToFooter(R.id.mcv_date_picker))
        {
            // This calendar is shown.  Toggle it closed.
            mEventBus.post(FooterAction.class, new DatePickerRequest());
        }
        else if (isAttachedToFooter(R.id.device_filter_container))
        {
            // This filter is shown.  Toggle it closed.
            mEventBus.post(FooterAction.class, new DeviceFilterRequest());
        }
        else if (isAttachedToFooter(R.id.category_filter_container))
        {
            // This filter is shown.  Toggle it closed.
            mEventBus.post(FooterAction.class, new CategoryFilterRequest());
        }
    }

    private void bindCalendar(FooterState state)
    {
        mDateFilterSubView.setDateRange(state.minDate, state.maxDate, state.currentDate);
    }

    /**
     * Uses the state's current date, so the label follows the selection rather than staying on the
     * date set in bindViews.
     */
    private void renderDatePicker(FooterState state)
    {
        mDatePickerTextView.setText(state.currentDate.toString("M/d/YYYY"));
    }

    /**
     * The three attach helpers park a panel below the footer. They differ only in which sub-view
     * id they move.
     */
    private void attachCalendar()
    {
        constrainBottomToFooter(mDateFilterSubView.getCalendarId());
    }

    private void attachDeviceFilter()
    {
        constrainBottomToFooter(mDeviceFilterSubView.getContainerId());
    }

    private void attachCategoryFilter()
    {
        constrainBottomToFooter(mCategoryFilterSubView.getContainerId());
    }

    private void renderCategoryFilter(FooterState state)
    {
        mCategoryFilterSubView.setSelectedCategories(state.selectedCategories);
    }

    /**
     * Opens the category panel above the footer and highlights its label, matching
     * constrainDatePicker and constrainDeviceFilter.
     */
    private void attachCategoryRow()
    {
        constrainTopToFooter(mCategoryFilterSubView.getContainerId());
        highlightAround(R.id.tv_categories_filter);
    }

    /**
     * Must run before any constraint change: beginDelayedTransition records the current layout and
     * animates to the layout of the next frame. The panels and highlight animate their bounds, the
     * close toggle fades, and the user detail block is excluded.
     */
    private void animateLayout()
    {
        Transition boundsTransition = new ChangeBounds();
        boundsTransition.addTarget(R.id.mcv_date_picker);
        boundsTransition.addTarget(R.id.highlight);
        boundsTransition.addTarget(R.id.device_filter_container);
        boundsTransition.addTarget(R.id.category_filter_container);

        Transition fadeTransition = new Fade();
        fadeTransition.addTarget(R.id.toggle_close);

        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(boundsTransition);
        transitionSet.addTransition(fadeTransition);
        // Ordering 0 is TransitionSet.ORDERING_TOGETHER, so the bounds change and the fade run at
        // the same time.
        transitionSet.setOrdering(0);
        transitionSet.excludeTarget(R.id.cl_user_detail, true);

        TransitionManager.beginDelayedTransition(mContainerView, transitionSet);
    }

    /**
     * Hides the highlight inside the footer's own layout. bind calls this on every state, so
     * highlightAround can show it again at the open label only.
     */
    private void resetHighlight()
    {
        applyConstraints(mFooterParent, constraints -> {
            constraints.clone(mFooterParent);
            constraints.setVisibility(R.id.highlight, ConstraintSet.GONE);
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the toggle's space in the layout, so other views do not
     * shift as it fades. A null widget counts as no panel open.
     */
    private void updateToggleVisibility(FilterWidget shownWidget)
    {
        if (shownWidget == null || shownWidget == FilterWidget.NONE)
        {
            applyConstraints(mContainerView, constraints -> constraints.setVisibility(R.id.toggle_close, ConstraintSet.INVISIBLE));
        }
        else
        {
            applyConstraints(mContainerView, constraints -> constraints.setVisibility(R.id.toggle_close, ConstraintSet.VISIBLE));
        }
    }

    private void setFiltersEnabled(boolean hasDevices)
    {
        mDatePickerTextView.setEnabled(hasDevices);
        mDeviceFilterTextView.setEnabled(hasDevices);
        mCategoryFilterTextView.setEnabled(hasDevices);
        mCategoryIndicatorContainer.setEnabled(hasDevices);
    }

    private void renderDeviceFilter(FooterState state)
    {
        mDeviceFilterSubView.setDevices(DeviceFilters.getDeviceRows(state));
    }

    /**
     * Chooses the label by comparing hidden to visible device counts, in this order. For example,
     * 3 hidden of 3 gives the all-devices text, 1 hidden of 4 the one-device text, 0 hidden of 4
     * the no-devices text, and 2 hidden of 5 the "other" text formatted with 2. When both counts
     * are equal the first branch wins, so 1 hidden of 1, or 0 of 0, shows all-devices.
     */
    private void renderDeviceText(FooterState state)
    {
        Set<String> allDevices = state.getVisibleDeviceUdids();
        int numHiddenDevices = DeviceFilters.countHiddenDevices(state);

        Context context = mDeviceFilterTextView.getContext();
        String filterText;

        if (numHiddenDevices == allDevices.size())
        {
            filterText = context.getString(R.string.child_profile_footer_devices_all_devices);
        }
        else if (numHiddenDevices == 1)
        {
            filterText = context.getString(R.string.child_profile_footer_devices_one);
        }
        else if (numHiddenDevices == 0)
        {
            filterText = context.getString(R.string.child_profile_footer_devices_no_devices);
        }
        else
        {
            filterText = context.getString(R.string.child_profile_footer_devices_other, numHiddenDevices);
        }

        mDeviceFilterTextView.setText(filterText);
    }

    /**
     * Hides every icon and the container first, so icons from a previous state never linger. If
     * all six constants, NONE included, are selected, only the all-categories text is set and no
     * icon shows. An empty set sets the no-categories text and the loop does nothing. Otherwise
     * the text is cleared, the container shown, and one icon revealed per selected category; for
     * example {PROFANITY, NONE} shows the profanity and no-matches icons.
     */
    private void renderCategoryIcons(FooterState state)
    {
        Set<FilterCategory> categories = state.selectedCategories;

        mCatCustomView.setVisibility(View.GONE);
        mCatSexualView.setVisibility(View.GONE);
        mCatProfanityView.setVisibility(View.GONE);
        mCatViolenceView.setVisibility(View.GONE);
        mCatSubstanceView.setVisibility(View.GONE);
        mCatNoMatchesView.setVisibility(View.GONE);
        mCategoryIndicatorContainer.setVisibility(View.GONE);

        if (categories.size() == FilterCategory.values().length)
        {
            mCategoryFilterTextView.setText(R.string.child_profile_footer_categories_all_categories);
            return;
        }
        else if (categories.size() == 0)
        {
            mCategoryFilterTextView.setText(R.string.child_profile_footer_categories_no_categories);
        }
        else
        {
            mCategoryFilterTextView.setText("");
            mCategoryIndicatorContainer.setVisibility(View.VISIBLE);
        }

        for (FilterCategory category : categories)
        {
            switch (category)
            {
                case PROFANITY:
                    mCatProfanityView.setVisibility(View.VISIBLE);
                    break;
                case VIOLENCE:
                    mCatViolenceView.setVisibility(View.VISIBLE);
                    break;
                case SEXUAL_CONTENT:
                    mCatSexualView.setVisibility(View.VISIBLE);
                    break;
                case SUBSTANCE_ABUSE:
                    mCatSubstanceView.setVisibility(View.VISIBLE);
                    break;
                case CUSTOM:
                    mCatCustomView.setVisibility(View.VISIBLE);
                    break;
                case NONE:
                    mCatNoMatchesView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Shows the highlight and pins its top, left and right edges to the given label's, so it spans
     * the label's width. Only those three edges are set here.
     */
    private void highlightAround(int resId)
    {
        applyConstraints(mFooterParent, constraints -> {
            constraints.setVisibility(R.id.highlight, ConstraintSet.VISIBLE);
            constraints.connect(R.id.highlight, ConstraintSet.TOP, resId, ConstraintSet.TOP);
            constraints.connect(R.id.highlight, ConstraintSet.LEFT, resId, ConstraintSet.LEFT);
            constraints.connect(R.id.highlight, ConstraintSet.RIGHT, resId, ConstraintSet.RIGHT);
        });
    }

    /**
     * Places the view above the footer by tying its bottom to the footer's top, with its top
     * pointed at UNSET. isAttachedToFooter reads this bottomToTop link to decide whether a panel
     * is open.
     */
    private void constrainTopToFooter(int id)
    {
        applyConstraints(mContainerView, constraints -> {
            constraints.connect(id, ConstraintSet.BOTTOM, R.id.cl_footer, ConstraintSet.TOP);
            constraints.connect(id, ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.BOTTOM);
        });
    }

    /**
     * Mirror of constrainTopToFooter: it ties the view's top to the footer's bottom, so the panel
     * sits below the footer, and points its bottom at UNSET.
     */
    private void constrainBottomToFooter(int id)
    {
        applyConstraints(mContainerView, constraints -> {
            constraints.connect(id, ConstraintSet.TOP, R.id.cl_footer, ConstraintSet.BOTTOM);
            constraints.connect(id, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.TOP);
        });
    }

    private void constrainDatePicker()
    {
        constrainTopToFooter(mDateFilterSubView.getCalendarId());
        highlightAround(R.id.tv_date_picker);
    }

    private void constrainDeviceFilter()
    {
        constrainTopToFooter(mDeviceFilterSubView.getContainerId());
        highlightAround(R.id.tv_device_filter);
    }

    /**
     * A view counts as open when its live bottomToTop link is set, which in this class only
     * constrainTopToFooter does. The id must exist under the container; otherwise findViewById
     * returns null and the call on it throws.
     */
    private boolean isAttachedToFooter(int view)
    {
        ConstraintSet cs = new ConstraintSet();
        cs.clone(mContainerView);

        return ((ConstraintLayout.LayoutParams) mContainerView.findViewById(view).getLayoutParams()).bottomToTop != ConstraintSet.UNSET;
    }

    /**
     * Snapshots the layout's current constraints, lets the lambda edit the copy, then writes it
     * back. Every constraint change in this class goes through here, so each edit starts from what
     * is on screen.
     */
    private void applyConstraints(ConstraintLayout containerView, Consumer<ConstraintSet> modifier)
    {
        ConstraintSet cs = new ConstraintSet();
        cs.clone(containerView);

        modifier.accept(cs);
        cs.applyTo(containerView);
    }

    /**
     * Marker type for footer events, so actionProvider can select them by class on the bus.
     */
    public interface FooterAction extends Event {}
    public interface FooterHost extends ComponentRequester {}

    // Category Filter

    public static class CategoryFilterState implements FooterAction
    {
        /**
         * Carries one category and whether it is now selected; both fields are set once in the
         * constructor.
         */
        private final boolean selected;
        private final FilterCategory category;

        CategoryFilterState(FilterCategory category, boolean selected)
        {
            this.category = category;
            this.selected = selected;
        }

        public FilterCategory getCategory()
        {
            return category;
        }

        public boolean isSelected()
        {
            return selected;
        }
    }

    /**
     * Carries no data. It is posted by onCategoryFilterClicked and again by toggleClose when the
     * category panel is open.
     */
    public static class CategoryFilterRequest implements FooterAction {}

    // Date Picker

    public static class DatePickerState implements FooterAction
    {
        /**
         * The date carried by the event, stored as given by the constructor.
         */
        private LocalDate date;

        DatePickerState(LocalDate date)
        {
            this.date = date;
        }

        public LocalDate getDate()
        {
            return date;
        }
    }

    /**
     * Carries no data. It is posted by onDatePickerClicked and by toggleClose when the calendar is
     * open.
     */
    public static class DatePickerRequest implements FooterAction {}

    // Device Filter

    public static class EntityFilterState implements FooterAction
    {
        /**
         * Pairs a user profile with its new selected flag for the device filter; both fields are
         * set once in the constructor.
         */
        private final boolean selected;
        private final UserProfile entity;

        EntityFilterState(UserProfile entity, boolean selected)
        {
            this.entity = entity;
            this.selected = selected;
        }

        public UserProfile getEntity()
        {
            return entity;
        }

        public boolean isSelected()
        {
            return selected;
        }
    }

    /**
     * Carries no data. It is posted by onDeviceFilterClicked and by toggleClose when the device
     * list is open.
     */
    public static class DeviceFilterRequest implements FooterAction {}
}
