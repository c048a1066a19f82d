/*
 * Links ListHeaderBinder's view fields to views inside a given root view, and clears those links
 * again. The constructor looks up each id under source and assigns the result to the matching
 * field; ButterKnife's required lookups throw when an id is absent or the view has the wrong type.
 * unbind() sets every field to null and can succeed only once per instance.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lindemannaudio.streamsdkapp.R;

public class ListHeaderBinder_ViewBinding implements Unbinder {
  private ListHeaderBinder target;

  /**
   * The source is the header view passed to ButterKnife.bind in ListHeaderBinder.setHeaderView.
   */
  public ListHeaderBinder_ViewBinding(ListHeaderBinder target, View source) {
    this.target = target;

    target.albumArt = Utils.findRequiredViewAsType(source, R.id.album_art, "field 'albumArt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, com.valnovia.streamsdkdemo.R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, com.valnovia.streamsdkdemo.R.id.subtitle, "field 'subTitle'", TextView.class);
    // The three plain View fields are found without a type check; the others are cast to their
    // declared classes.
    target.playButton = Utils.findRequiredView(source, com.valnovia.streamsdkdemo.R.id.fab, "field 'playButton'");
    target.contextMenuButton = Utils.findRequiredView(source, com.valnovia.streamsdkdemo.R.id.context_menu_button, "field 'contextMenuButton'");
    target.listInfoContainer = Utils.findRequiredView(source, com.valnovia.streamsdkdemo.R.id.list_info, "field 'listInfoContainer'");
    target.descriptionText = Utils.findRequiredViewAsType(source, com.valnovia.streamsdkdemo.R.id.list_info_description, "field 'descriptionText'", ExpandableTextView.class);
    target.expandIndicator = Utils.findRequiredViewAsType(source, com.valnovia.streamsdkdemo.R.id.list_info_expand_indicator, "field 'expandIndicator'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ListHeaderBinder target = this.target;
    // A second unbind() throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the check above catches any repeat call.
    this.target = null;

    target.albumArt = null;
    target.title = null;
    target.subTitle = null;
    target.playButton = null;
    target.contextMenuButton = null;
    target.listInfoContainer = null;
    target.descriptionText = null;
    target.expandIndicator = null;
  }
}
