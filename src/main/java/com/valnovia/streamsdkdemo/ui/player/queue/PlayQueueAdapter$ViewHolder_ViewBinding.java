/*
 * Connects the view fields of a PlayQueueAdapter.ViewHolder to child views of its row and releases
 * them again. The constructor looks up each id in the source view and stores the result on the
 * target, with ButterKnife failing if a required view is absent. unbind drops the target reference
 * before nulling the fields, so a second unbind throws instead of clearing twice.
 */
package com.valnovia.streamsdkdemo.ui.player.queue;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnovia.streamsdkdemo.R;

public class PlayQueueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayQueueAdapter.ViewHolder target;

  public PlayQueueAdapter$ViewHolder_ViewBinding(PlayQueueAdapter.ViewHolder target, View source) {
    this.target = target;

    // Views stored into typed fields go through findRequiredViewAsType, which also checks the
    // class of the view it finds.
    target.name = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'name'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.artist_text_view, "field 'artist'", TextView.class);
    target.folderButton = Utils.findRequiredViewAsType(source, R.id.folder_button, "field 'folderButton'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.browse_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.contextMenuButton = Utils.findRequiredViewAsType(source, R.id.context_menu_button, "field 'contextMenuButton'", ImageButton.class);
    // The delete and reorder fields are plain View, so no cast check is made for them.
    target.deleteButton = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
    target.reorderButton = Utils.findRequiredView(source, R.id.reorder_button, "field 'reorderButton'");
  }

  @Override
  public void unbind() {
    PlayQueueAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, and a repeat call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.artist = null;
    target.folderButton = null;
    target.progressBar = null;
    target.contextMenuButton = null;
    target.deleteButton = null;
    target.reorderButton = null;
  }
}
