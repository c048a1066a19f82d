/*
 * Fills a playlist row holder's view fields from a row view by resource id, and clears them again
 * on unbind. Every lookup is required, so a missing view fails at once when the holder is bound.
 * The text, image, progress and menu views are also checked against their types, while
 * deleteButton and reorderButton are taken as plain views.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnovia.streamsdkdemo.R;

public class PlaylistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlaylistAdapter.ViewHolder target;

  @UiThread
  public PlaylistAdapter$ViewHolder_ViewBinding(PlaylistAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when no view with this id exists.
    target.name = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'name'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.artist_text_view, "field 'artist'", TextView.class);
    target.folderButton = Utils.findRequiredViewAsType(source, R.id.folder_button, "field 'folderButton'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.browse_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.contextMenuButton = Utils.findRequiredViewAsType(source, R.id.context_menu_button, "field 'contextMenuButton'", ImageButton.class);
    target.deleteButton = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
    target.reorderButton = Utils.findRequiredView(source, R.id.reorder_button, "field 'reorderButton'");
  }

  @Override
  public void unbind() {
    PlaylistAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so this binding holds no reference to the
    // holder afterward.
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
