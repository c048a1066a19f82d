/*
 * Binds the playlist screen's empty-state view and RecyclerView from its layout, and nulls them on
 * unbind. A missing view fails at bind time, and unbinding twice throws IllegalStateException.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing.playlist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnovia.streamsdkdemo.R;

public class PlaylistFragment_ViewBinding implements Unbinder {
  private PlaylistFragment target;

  @UiThread
  public PlaylistFragment_ViewBinding(PlaylistFragment target, View source) {
    this.target = target;

    target.emptyTextView = Utils.findRequiredView(source, R.id.empty, "field 'emptyTextView'");
    // A typed required lookup, so a view with this id that is not a RecyclerView fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaylistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyTextView = null;
    target.recyclerView = null;
  }
}
