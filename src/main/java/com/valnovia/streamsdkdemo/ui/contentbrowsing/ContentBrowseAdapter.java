/*
 * Binds BrowseRowEntry items to rows of either a list or a grid layout, choosing a header view or
 * an item view for each position. Item rows are inflated once and then reused through a ViewHolder
 * stored as the view's tag. Because of that reuse, each bind resets the visibility, text and image
 * of any widget an earlier row may have changed. Dirty entries show only a spinner; other entries
 * get a name, an artist line, a context-menu button, a value matching their edit type, and an
 * image loaded by Glide or taken from local resources. An optional ListInfo switches on the album
 * and artist display rules, and a tracked ProgressBar can be swapped, or hidden by posting to the
 * main thread.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valnovia.remotebrowser.EnumValueVector;
import com.valnovia.remotebrowser.IType;
import com.valnovia.remotebrowser.ItemIcon;
import com.valnovia.remotebrowser.ListInfo;
import com.valnovia.remotebrowser.SType;
import com.valnovia.remotebrowser.UPnPClass;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.data.BrowseRowEntry;
import com.valnovia.streamsdkdemo.helper.BrowseImageProvider;
import com.valnovia.streamsdkdemo.ui.GlideApp;

import java.util.List;

/**
 * This Adapter works with both ListView and GridView
 */
public class ContentBrowseAdapter extends ArrayAdapter<BrowseRowEntry> {

    // Very basic interface to separate the Transition Fragment, which holds the ContextMenuCallbacks
    public interface PopupMenuCallbacks {
        boolean onMenuItemClick(int position);
    }

    /**
     * The progress bar most recently passed to changeProgressBar; that method hides the old one
     * before tracking a new one.
     */
    private ProgressBar _currentProgress;
    private Context _context;
    private List<BrowseRowEntry> _items;
    private PopupMenuCallbacks _callbacks;
    /**
     * The layout id used to inflate item rows; isGridLayout also compares it to decide between
     * grid and list behaviour.
     */
    private int _listResourceId;
    private boolean _fastScrollEnabled;
    /**
     * The width in pixels of right padding given to list rows when fast scroll is on, so row
     * content stays clear of the scroll track.
     */
    private int _fastScrollPadding;
    /**
     * When non-null, the album and artist view rules apply; it is set and cleared by
     * enableImprovedListMode and disableImprovedListMode.
     */
    private ListInfo _improvedListInfo;

    private boolean showRowIcon = true;

    /**
     * The ordinals are the view type ids handed to the AdapterView, and getViewTypeCount reports
     * two, so recycled views only return to rows of the same type.
     */
    enum ViewType {
        ITEM,
        HEADER
    }

    /**
     * Cached child lookups for one item row. Some of them can be null when the inflated layout
     * lacks that view, which is why most uses test them first.
     */
    static class ViewHolder {
        TextView rowName;
        ImageView folderButton;
        View background;
        TextView itemValue;
        ProgressBar progressBar;
        CheckBox checkBox;
        TextView artistName;
        ImageView contextMenuButton;
        TextView trackNumber;
    }

    // Note that resource may apply to ListView or GridView
    public ContentBrowseAdapter(Context context,
                                int resource,
                                List<BrowseRowEntry> listOfItemInfo,
                                PopupMenuCallbacks contextMenuCallbacks) {
        super(context, resource, listOfItemInfo);

        _context = context;
        _items = listOfItemInfo;
        _callbacks = contextMenuCallbacks;
        _listResourceId = resource;
        // right padding reserved for the fast scroll track
        _fastScrollPadding = _context.getResources().getDimensionPixelOffset(R.dimen.fast_scroll_padding);
    }

    public void setFastScrollEnabled(boolean isFastScrollEnabled) {
        this._fastScrollEnabled = isFastScrollEnabled;
    }

    /**
     * Enable improved UI; typically for currently opened album
     * @param info ListInfo of the header of the album
     */
    public void enableImprovedListMode(ListInfo info) {
        _improvedListInfo = info;
    }

    public void disableImprovedListMode() {
        _improvedListInfo = null;
    }

    public void setShowRowIcon(boolean showRowIcon) {
        this.showRowIcon = showRowIcon;
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public int getViewTypeCount() { return ViewType.values().length; }

    @Override
    public int getItemViewType(int position) {
        // The entry's own header flag decides the row type, so header and item rows never share
        // recycled views.
        if (_items.get(position).isHeader())
            return ViewType.HEADER.ordinal();
        return ViewType.ITEM.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Maps the ordinal back to the enum; because ITEM falls through to default, any other
        // value still renders as an item.
        ViewType viewType = ViewType.values()[getItemViewType(position)];
        switch (viewType) {
            case HEADER:
                return getHeaderView(position, convertView, parent);
            case ITEM:
            default:
                return getItemView(position, convertView, parent);
        }
    }

    /**
     * Inflates a new header layout on each call. The name text is hidden when the entry's name is
     * empty, so a nameless header takes no text space.
     */
    private View getHeaderView(int position, View convertView, ViewGroup parent) {
        View rowView;
        LayoutInflater inflater = (LayoutInflater)
                _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.header_browse, null);

        TextView header = rowView.findViewById(R.id.headerName);
        BrowseRowEntry rowEntry = _items.get(position);
        if (rowEntry.get_name().isEmpty()) {
            header.setVisibility(View.GONE);
        } else {
            header.setVisibility(View.VISIBLE);
            header.setText(rowEntry.get_name());
        }
        return rowView;
    }

    private View getItemView(final int currentPosition, View convertView, ViewGroup parent) {
        View rowView;
        ViewHolder viewHolder;
        BrowseRowEntry currentBrowseRow = _items.get(currentPosition);

        // A row is inflated only when no recycled view is offered; the findViewById lookups run
        // once here and then travel with the view as its tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)
                    _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(_listResourceId, null);

            viewHolder = new ViewHolder();

            viewHolder.rowName = rowView.findViewById(R.id.name_text_view);
            viewHolder.artistName = rowView.findViewById(R.id.artist_text_view);
            viewHolder.itemValue = rowView.findViewById(R.id.item_value_text);
            viewHolder.trackNumber = rowView.findViewById(R.id.track_number);
            viewHolder.folderButton = rowView.findViewById(R.id.folder_button);
            viewHolder.progressBar = rowView.findViewById(R.id.browse_progress_bar);
            viewHolder.checkBox = rowView.findViewById(R.id.browse_checkbox);
            viewHolder.contextMenuButton = rowView.findViewById(R.id.context_menu_button);
            viewHolder.background = rowView.findViewById(R.id.row_item_parent);

            rowView.setTag(viewHolder);
        } else {
            rowView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // tag the row name with its position
        viewHolder.rowName.setTag(Integer.toString(currentPosition));

        if (currentBrowseRow == null) {
            // Returning a row view even if there is no content.
            // TODO: Hide or turn into placeholder if empty
            return rowView;
        }

        int paddingRight = 0; // controls space for scroll bar shown if "fast scroll enabled"

        // For list rows the padding is set each time, to zero or to the fast-scroll width, so a
        // recycled row never keeps padding from an earlier setting.
        if (!isGridLayout()) {
            // Padding must be applied prior to setting text
            if (_fastScrollEnabled) {
                paddingRight = _fastScrollPadding;
            }
            rowView.setPadding(0, 0, paddingRight, 0);
        }

        viewHolder.rowName.setVisibility(View.VISIBLE);
        if (!isGridLayout()) {
            viewHolder.rowName.setTextSize(18);
            viewHolder.rowName.setSingleLine(true);

            Drawable background = AppCompatResources.getDrawable(_context, R.drawable.list_selector);
            viewHolder.background.setBackground(background);

            // Set minimum height for background area since the row icon may be invisible/GONE.
            TypedArray styledAttributes = _context.obtainStyledAttributes(new int[]{ android.R.attr.rowHeight });
            int rowHeight = styledAttributes.getDimensionPixelSize(0, 0);
            styledAttributes.recycle();
            viewHolder.background.setMinimumHeight(rowHeight);
        }

        // The value text and the checkbox start hidden; internalBlendItem shows them again only
        // for edit types that need them.
        if (viewHolder.itemValue != null) {
            viewHolder.itemValue.setVisibility(View.GONE);
        }

        if (viewHolder.checkBox != null) {
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        // Dirty entries are placeholders: the texts are blanked, the image is swapped for the
        // spinner, and the row returns before any content binding.
        if(currentBrowseRow.get_dirty()) {
            // set blendItem Text
            viewHolder.rowName.setText("");
            viewHolder.artistName.setText("");

            if (viewHolder.trackNumber != null) {
                viewHolder.trackNumber.setVisibility(View.GONE);
            }

            viewHolder.folderButton.setVisibility(View.INVISIBLE);
            viewHolder.progressBar.setVisibility(View.VISIBLE);

            // hiding these here prevents us from having to hide and show them depending on state
            if (viewHolder.contextMenuButton != null) {
                viewHolder.contextMenuButton.setVisibility(View.GONE);
            }
            if (viewHolder.checkBox != null) {
                viewHolder.checkBox.setVisibility(View.GONE);
            }

            return rowView;
        }

        // A spinner left over from an earlier dirty bind of this recycled view must be hidden
        // before normal content is bound.
        if (viewHolder.progressBar != null) {
            viewHolder.progressBar.setVisibility(View.GONE);
        }
        internalBlendItem(rowView, viewHolder, currentBrowseRow, currentPosition);

        return rowView;
    }

    /**
     * Fills a non-dirty row. Selecting the name view lets it scroll when the layout uses marquee
     * ellipsizing.
     */
    private void internalBlendItem(View rowView, ViewHolder viewHolder, BrowseRowEntry item, final int currentPosition) {
        viewHolder.rowName.setText(item.get_name());
        viewHolder.rowName.setSelected(true);

        bindArtistName(viewHolder, item);

        if (viewHolder.contextMenuButton != null) {
            if (item.hasContextMenu()) {
                viewHolder.contextMenuButton.setVisibility(View.VISIBLE);
                viewHolder.contextMenuButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // currentPosition is captured when the row is bound, so the callback
                        // reports the position from this bind; the next bind replaces the
                        // listener.
                        _callbacks.onMenuItemClick(currentPosition);
                    }
                });
            } else {
                viewHolder.contextMenuButton.setVisibility(View.GONE);
            }
        }

        // The edit type decides the trailing widget. Text types show the raw edit data; number and
        // slider append the unit suffix; checkbox shows "1" as checked; other types add nothing.
        switch (item.get_editType()) {
            case eEditTypeString:
            case eEditTypeIPAddress:
            case eEditTypePassword:
                if (viewHolder.itemValue != null) {
                    viewHolder.itemValue.setVisibility(View.VISIBLE);
                    viewHolder.itemValue.setText(item.get_editData());
                }
                break;
            case eEditTypeCheckBox:
                // Only the exact string "1" counts as checked; any other value, for example
                // "true", leaves the box unchecked.
                viewHolder.checkBox.setChecked(item.get_editData().contentEquals("1"));
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                break;
            case eEditTypeNumber:
            case eEditTypeSlider:
                if (viewHolder.itemValue != null) {
                    viewHolder.itemValue.setVisibility(View.VISIBLE);
                    viewHolder.itemValue.setText(item.get_editData() + item.getUnitSuffix());
                }
                break;
            case eEditTypeRadioBox:
                if (viewHolder.itemValue != null) {
                    viewHolder.itemValue.setVisibility(View.VISIBLE);
                    EnumValueVector values = item.get_editEnum().get_values();
                    int count = values.size();

                    String selected_value = item.get_editEnum().get_selected();

                    String item_value = "";

                    // Searches linearly for the enum entry whose value equals the selected value,
                    // and if several match, the last one wins. With no match the text stays empty.
                    // For example, with values a→"Low" and b→"High" and selected "b", the text is
                    // "High" plus the unit suffix.
                    for (int i = 0; i < count; i++) {
                        if (values.get(i).get_value().compareTo(selected_value) == 0) {
                            item_value = values.get(i).get_title() + item.getUnitSuffix();
                        }
                    }

                    viewHolder.itemValue.setText(item_value);
                }
                break;
            default:
                // Do nothing
        }

        bindRowImage(viewHolder, currentPosition);

        // Disabled rows are dimmed, the icon to 0.4 and the row to 0.6. Both are set back to 1.0
        // otherwise, so a recycled row does not stay dimmed.
        if (item.isDisabled()) {
            viewHolder.folderButton.setAlpha(0.4f);
            rowView.setAlpha(0.6f);
        } else {
            viewHolder.folderButton.setAlpha(1.0f);
            rowView.setAlpha(1.0f);
        }
    }

    /**
     * The secondary line is hidden in album view and for container, artist, genre and playlist
     * classes. Its text is the album when viewing a UPnP artist and the artist otherwise, falling
     * back to the entry description if empty; an empty result also hides the line.
     */
    private void bindArtistName(ViewHolder viewHolder, BrowseRowEntry item) {
        boolean showNames = !isAlbumView();
        // Containers do not have artist names either
        switch (item.get_upnpClass()) {
            case eUPnPClassContainer:
            case eUPnPClassArtist:
            case eUPnPClassGenre:
            case eUPnPClassPlaylist:
                showNames = false;
                break;
        }

        String name = "";
        if (isUpnpArtistView()) {
            name = item.get_mediaData().get_album();
        } else {
            name = item.get_mediaData().get_artist();
        }
        if (name.isEmpty()) {
            name = item.get_description();
        }

        if (showNames && !name.isEmpty()) {
            viewHolder.artistName.setText(name);
            viewHolder.artistName.setVisibility(View.VISIBLE);
            viewHolder.artistName.setSelected(true);
        } else {
            viewHolder.artistName.setText("");
            viewHolder.artistName.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one of four displays: a track number in album view, no icon when row icons are off,
     * remote art when a URL exists, or a local icon.
     */
    private void bindRowImage(ViewHolder viewHolder, int currentPosition) {
        if (isAlbumView()) {
            // Show 1-based track number instead of cover art
            viewHolder.trackNumber.setText(String.valueOf(currentPosition + 1));
            viewHolder.trackNumber.setVisibility(View.VISIBLE);
            viewHolder.folderButton.setVisibility(View.INVISIBLE);
            return;
        }

        if (viewHolder.trackNumber != null) {
            viewHolder.trackNumber.setVisibility(View.GONE);
        }

        if (!this.showRowIcon) {
            viewHolder.folderButton.setVisibility(View.GONE);
            return;
        }

        // The requested art is square, sized to the grid folder dimension or the list album-art
        // dimension, so the URL asks for the pixel size that will be shown.
        int imageSize = _context.getResources().getDimensionPixelSize(isGridLayout() ? R.dimen.grid_folder_size : R.dimen.browse_albumart_size);

        BrowseRowEntry blendItemInfo = _items.get(currentPosition);
        String artUrl = blendItemInfo.getAlbumArtUrl(imageSize, imageSize);

        // The local fallback drawable depends on the layout and may be null.
        Integer rowImage = isGridLayout() ? BrowseImageProvider.getGridImage(blendItemInfo) : BrowseImageProvider.getBrowseImage(blendItemInfo);

        if (!TextUtils.isEmpty(artUrl)) {
            viewHolder.folderButton.setVisibility(View.VISIBLE);
            // A remote load needs a placeholder, so a missing local icon falls back to the generic
            // playable drawable.
            if (rowImage == null) {
                rowImage = R.drawable.ic_browse_playable;
            }
            // Deezer radio programs show the local icon instead of loading the art URL
            if (blendItemInfo.get_iType() == IType.eITypeProgram && blendItemInfo.get_sType() == SType.eSTypeDeezer
                    && blendItemInfo.get_itemIcon() == ItemIcon.eItemIconRadio) {
                // A load still pending for a recycled view must not land on the local icon.
                Glide.with(_context).clear(viewHolder.folderButton);
                viewHolder.folderButton.setImageResource(rowImage);
            } else {
                // RESOURCE disk caching stores the decoded, resized image, and the local icon
                // stays visible until the load finishes.
                GlideApp.with(_context)
                        .load(artUrl)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .fitCenter()
                        .placeholder(rowImage)
                        .into(viewHolder.folderButton);
            }
        } else {
            // Clearing cancels any load still pending for this recycled view, so it cannot later
            // overwrite the local icon or the hidden state.
            Glide.with(_context).clear(viewHolder.folderButton);
            if (rowImage != null) {
                viewHolder.folderButton.setImageResource(rowImage);
                viewHolder.folderButton.setVisibility(View.VISIBLE);
            } else {
                // Prevent the row from "buckling up" when the view is recycled
                // for a row without an icon.
                viewHolder.folderButton.setVisibility(this.isGridLayout() ? View.INVISIBLE : View.GONE);
            }
        }
    }

    /**
     * Hides the previously tracked spinner, then tracks and shows the new one; progressBar must
     * not be null.
     */
    public void changeProgressBar(ProgressBar progressBar) {

        if (_currentProgress != null && _currentProgress.getVisibility() != View.GONE) {
            _currentProgress.setVisibility(View.GONE);
        }
        _currentProgress = progressBar;
        _currentProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Posting to the main looper lets callers on other threads use this. The field is read when
     * the runnable runs, so a bar swapped in before then is the one that changes.
     */
    public void setProgressBarVisibility(int visibility) {

        if (_currentProgress != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    _currentProgress.setVisibility(visibility);
                }
            });
        }
    }

    /**
     * Grid mode is identified only by the row layout id passed to the constructor.
     */
    private boolean isGridLayout() {
        return _listResourceId == R.layout.row_gridview;
    }

    /**
     * The list counts as an album view when its ListInfo marks an album, either by item type or by
     * UPnP class.
     */
    private boolean isAlbumView() {
        return _improvedListInfo != null
                && (_improvedListInfo.get_iType() == IType.eITypeAlbum
                        || _improvedListInfo.get_upnpClass() == UPnPClass.eUPnPClassAlbum);
    }

    private boolean isUpnpArtistView() {
        return _improvedListInfo != null
                && _improvedListInfo.get_upnpClass() == UPnPClass.eUPnPClassArtist;
    }
}
