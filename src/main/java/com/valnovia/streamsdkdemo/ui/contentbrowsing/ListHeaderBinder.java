/*
 * Fills a browse list's header views from a ListInfo: album art, title, artist subtitle, play and
 * context-menu buttons, and a collapsible description that may include a release date. Call
 * setHeaderView first, because it binds the view fields that bind() and the helpers then use. The
 * album art request and the expand check are both deferred until layout, since they need the
 * measured art size and the description's text Layout. Play and context-menu clicks go back to the
 * parent fragment, and unbind() collapses the description so a reused header starts collapsed.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valnovia.remotebrowser.IType;
import com.valnovia.remotebrowser.ListInfo;
import com.valnovia.remotebrowser.UPnPClass;
import com.valnovia.streamsdkdemo.data.BrowseRowEntry;
import com.valnovia.streamsdkdemo.helper.BrowseImageProvider;
import com.valnovia.streamsdkdemo.ui.GlideApp;

import de.lindemannaudio.streamsdkapp.R;

import java.util.List;

public class ListHeaderBinder {

    @BindView(R.id.album_art)
    ImageView albumArt;

    @BindView(com.valnovia.streamsdkdemo.R.id.title)
    TextView title;

    @BindView(com.valnovia.streamsdkdemo.R.id.subtitle)
    TextView subTitle;

    @BindView(com.valnovia.streamsdkdemo.R.id.fab)
    View playButton;

    @BindView(com.valnovia.streamsdkdemo.R.id.context_menu_button)
    View contextMenuButton;

    @BindView(com.valnovia.streamsdkdemo.R.id.list_info)
    View listInfoContainer;

    @BindView(com.valnovia.streamsdkdemo.R.id.list_info_description)
    ExpandableTextView descriptionText;

    @BindView(com.valnovia.streamsdkdemo.R.id.list_info_expand_indicator)
    AppCompatImageView expandIndicator;

    private TransitionFragmentParent parentFragment;
    /**
     * The caller's list reference is kept as is, so the subtitle reads whatever the list holds at
     * bind time and the play lookup reads it at click time.
     */
    private List<BrowseRowEntry> browseItems;
    /**
     * Stays null until setHeaderView runs; setFastScrollEnabled checks for this.
     */
    private View headerView;
    /** Lays the header out again when the description text changes size. */
    private final View.OnLayoutChangeListener relayoutHeader =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> headerView.requestLayout();

    public ListHeaderBinder(List<BrowseRowEntry> browseItems, TransitionFragmentParent parentFragment) {
        this.browseItems = browseItems;
        this.parentFragment = parentFragment;
    }

    /**
     * ButterKnife fills the annotated fields from views inside the header, so bind() must not run
     * before this.
     */
    public void setHeaderView(View header) {
        headerView = header;
        ButterKnife.bind(this, headerView);
    }

    public void setFastScrollEnabled(boolean enabled) {
        if (headerView == null) {
            return;
        }
        // The padding goes on the right edge only, leaving room for the fast-scroll bar; when
        // disabled it is reset to 0, so repeated calls don't stack.
        int size = headerView.getContext().getResources()
                .getDimensionPixelOffset(com.valnovia.streamsdkdemo.R.dimen.fast_scroll_padding);
        int padding = enabled ? size : 0;
        headerView.setPadding(0,0,padding, 0);
    }

    /**
     * The description is bound last because its expand check depends on the text it has just set.
     */
    public void bind(ListInfo listInfo) {
        bindAlbumArt(listInfo);
        title.setText(listInfo.get_title());
        bindSubTitle(listInfo);
        bindPlayButton(listInfo);
        bindContextMenuButton(listInfo);
        bindDescription(listInfo);
    }

    /**
     * The null check covers a call made before setHeaderView has bound the fields.
     */
    public void unbind() {
        if (descriptionText != null)
            descriptionText.collapse();
    }

    private void bindAlbumArt(ListInfo listInfo) {
        // Measured sizes are 0 until the view has been laid out, so the image is requested on the
        // next global layout. The listener removes itself so each bind loads the image once.
        albumArt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                albumArt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = albumArt.getMeasuredWidth();
                int height = albumArt.getMeasuredHeight();
                int albumArtPlaceholder = BrowseImageProvider.getExtendedListImage(listInfo);
                // The URL is built for the view's measured pixel size; RESOURCE disk caching
                // stores the decoded, transformed image rather than the source.
                GlideApp.with(parentFragment.getContext()).load(listInfo.getAlbumArtUrl(width, height))
                        .placeholder(albumArtPlaceholder)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .centerCrop()
                        .into(albumArt);
            }
        });
    }

    private void bindSubTitle(ListInfo listInfo) {
        String artist = null;
        // The artist is shown only for albums, and is taken from the first row; for any other
        // list, or an empty one, artist stays null and the subtitle is GONE.
        if ((IType.eITypeAlbum.equals(listInfo.get_iType()) || UPnPClass.eUPnPClassAlbum.equals(listInfo.get_upnpClass())) && browseItems.size() > 0) {
            BrowseRowEntry firstItem = browseItems.get(0);
            artist = firstItem.get_mediaData().get_artist();
        }
        subTitle.setText(artist);
        subTitle.setVisibility(TextUtils.isEmpty(artist) ? View.GONE : View.VISIBLE);
    }

    private void bindPlayButton(ListInfo listInfo) {
        // findViewById on a view returns the view itself when it has that id, so this finds
        // playButton, which is bound to the same fab id.
        playButton.findViewById(com.valnovia.streamsdkdemo.R.id.fab).setOnClickListener((e)-> {
            // The index is worked out on each click, so it reflects the list's current rows; it is
            // -1 when no row is playable.
            parentFragment.playItem(findFirstPlayableItem());
        });
        playButton.setVisibility(listInfo.get_playable() ? View.VISIBLE : View.GONE);
    }

    private int findFirstPlayableItem() {
        for (int i = 0; i < browseItems.size(); ++i) {
            if (browseItems.get(i).isPlayable()) {
                return i;
            }
        }
        return -1;
    }

    private void bindContextMenuButton(ListInfo listInfo) {
        // An empty or null context-menu path hides the button, but the click listener is still
        // set.
        contextMenuButton.setVisibility(TextUtils.isEmpty(listInfo.get_contextMenuPath()) ? View.GONE : View.VISIBLE);
        contextMenuButton.setOnClickListener((e) -> {
            parentFragment.openListContextMenu(listInfo);
        });
    }

    private void bindDescription(ListInfo listInfo) {
        // Example: a blank description and a non-empty release date give only "<label>: <date>",
        // with no leading blank lines.
        StringBuilder desc = new StringBuilder(listInfo.get_description().trim());
        appendReleaseDate(desc, listInfo.get_releaseDate());

        // With neither a description nor a date, the whole info block is hidden and no expand
        // handling is set up.
        if (desc.length() == 0) {
            listInfoContainer.setVisibility(View.GONE);
            return;
        } else {
            listInfoContainer.setVisibility(View.VISIBLE);
        }
        descriptionText.setText(desc);
        // getLayout() is null until the text has been laid out. In that case a one-shot layout
        // listener waits for it, and post() defers the check until the current layout pass has
        // finished.
        if (descriptionText.getLayout() != null) {
            applyDescriptionTextExpanding();
        } else {
            descriptionText.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    descriptionText.removeOnLayoutChangeListener(this);

                    descriptionText.post(ListHeaderBinder.this::applyDescriptionTextExpanding);
                }
            });
        }

        // The indicator arrow is flipped to 180 degrees while the text is expanded and turned back
        // to 0 on collapse.
        descriptionText.addOnExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView view) {
                expandIndicator.setRotation(180);
            }

            @Override
            public void onCollapse(ExpandableTextView view) {
                expandIndicator.setRotation(0);
            }
        });
    }

    private void appendReleaseDate(StringBuilder desc, String releaseDate) {
        if (releaseDate.isEmpty()) {
            return;
        }
        // The blank line separates the date from existing text only when there is any.
        if (desc.length() > 0) {
            desc.append("\n\n");
        }
        desc.append(headerView.getContext().getResources().getString(com.valnovia.streamsdkdemo.R.string.description_release_date)).append(": ").append(releaseDate);
    }

    private void applyDescriptionTextExpanding() {
        // Only expandable text gets the visible indicator and a tap handler on the whole
        // container.
        if (isDescriptionTextExpandable()) {
            expandIndicator.setVisibility(View.VISIBLE);

            listInfoContainer.setOnClickListener(view -> {
                headerView.requestLayout();    // re-layout the header along with the description text
                descriptionText.toggle();
            });
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the layout doesn't shift
            // between expandable and short texts.
            expandIndicator.setVisibility(View.INVISIBLE);
            listInfoContainer.setClickable(false);
        }
        // The one listener is taken off before it is added, so each later size change of the text
        // triggers one header re-layout however often the header is bound.
        descriptionText.removeOnLayoutChangeListener(relayoutHeader);
        descriptionText.addOnLayoutChangeListener(relayoutHeader);
    }

    private boolean isDescriptionTextExpandable() {
        Layout layout = descriptionText.getLayout();
        // Example with a limit of 3 lines: 5 laid-out lines return true straight away, while 3
        // lines return true only if the last line, index 2, was cut with an ellipsis.
        int lines = layout.getLineCount();

        // Expandable if the text has more lines than the collapsed header shows
        if (lines > descriptionText.getContext().getResources().getInteger(com.valnovia.streamsdkdemo.R.integer.browse_header_description_lines)) {
            return true;
        }

        // Expandable when text on last visible line is ellipsized
        return layout.getEllipsisCount(lines - 1) > 0;
    }
}
