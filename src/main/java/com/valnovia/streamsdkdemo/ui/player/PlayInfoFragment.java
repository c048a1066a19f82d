/*
 * Shows a bottom sheet with up to three labelled rows (description, performers, release date),
 * each filled from a string argument. onCreateView inflates the layout and binds the six TextView
 * fields, and onViewCreated then fills them, so the fields are only usable after inflation. A row
 * whose argument is null or empty hides both its title and its value. In tablet mode
 * onCreateDialog fixes the sheet to a set width and full height.
 */
package com.valnovia.streamsdkdemo.ui.player;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.StreamControlApp;

public class PlayInfoFragment extends BottomSheetDialogFragment {

    @BindView(R.id.descriptionTitle)
    TextView descriptionTitleView;

    @BindView(R.id.description)
    TextView descriptionView;

    @BindView(R.id.performersTitle)
    TextView performersTitleView;

    @BindView(R.id.performers)
    TextView performersView;

    @BindView(R.id.releaseDateTitle)
    TextView releaseDateTitleView;

    @BindView(R.id.releaseDate)
    TextView releaseDateView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.play_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments nothing is filled or hidden, so all three rows stay as the layout
        // defines them.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        addInfoItem(descriptionTitleView, descriptionView, arguments.getString("description"));
        addInfoItem(performersTitleView, performersView, arguments.getString("performers"));
        addInfoItem(releaseDateTitleView, releaseDateView, arguments.getString("releaseDate"));
    }

    /**
     * Hides the title and the value together, so no label is left without a value. A null or empty
     * value counts as missing. Otherwise the value is trimmed, so "  Jazz " shows as "Jazz".
     */
    private void addInfoItem(TextView titleView, TextView valueView, String value) {
        if (TextUtils.isEmpty(value)) {
            titleView.setVisibility(View.GONE);
            valueView.setVisibility(View.GONE);
            return;
        }
        valueView.setText(value.trim());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The width is set in the show listener, after the window is shown, so it is applied over
        // the size the dialog gave the window when it appeared.
        if (StreamControlApp.isTabletMode()) {
            dialog.setOnShowListener(di ->
                    dialog.getWindow().setLayout(
                            getResources().getDimensionPixelSize(R.dimen.play_info_width),
                            ViewGroup.LayoutParams.MATCH_PARENT)
            );
        }

        return dialog;
    }

}
