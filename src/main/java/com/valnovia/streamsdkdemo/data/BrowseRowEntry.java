package com.valnovia.streamsdkdemo.data;

import com.valnovia.remotebrowser.RowEntry;
import com.valnovia.remotebrowser.RowEntryAttributes;

/**
 * A browse row as the lists show it: the device's row entry plus two view flags. A dirty row is a
 * placeholder whose content has not been loaded yet; a selected row is the one playing in the
 * queue.
 */
public class BrowseRowEntry extends RowEntry {

    /**
     * View flags kept only in Java. They start false in both constructors; the copy constructor
     * does not take them from the native row.
     */
    private boolean _dirty = false;
    private boolean _selected = false;

    public BrowseRowEntry() {
        super();
    }

    /**
     * Copies the native row, so the entry stays valid after the vector it came from is gone.
     */
    public BrowseRowEntry(RowEntry other) {
        super(other);
    }

    public boolean get_dirty() {
        return _dirty;
    }

    public void set_dirty(boolean dirty) {
        _dirty = dirty;
    }

    public boolean get_selected() {
        return _selected;
    }

    public void set_selected(boolean selected) {
        _selected = selected;
    }

    /**
     * Each test checks its own bit, so one row can be, for instance, both browsable and playable.
     */
    public boolean isHeader() {
        return hasAttribute(RowEntryAttributes.eAttrHeader);
    }

    public boolean isBrowsable() {
        return hasAttribute(RowEntryAttributes.eAttrBrowsable);
    }

    public boolean isPlayable() {
        return hasAttribute(RowEntryAttributes.eAttrPlayable);
    }

    public boolean isInvokable() {
        return hasAttribute(RowEntryAttributes.eAttrInvokable);
    }

    public boolean isEditable() {
        return hasAttribute(RowEntryAttributes.eAttrEditable);
    }

    public boolean isDisabled() {
        return hasAttribute(RowEntryAttributes.eAttrDisabled);
    }

    public boolean hasContextMenu() {
        return hasAttribute(RowEntryAttributes.eAttrCtxMenu);
    }

    /**
     * The unit shown after a value, with a leading space ("42" + " dB"); empty when the row has no
     * unit.
     */
    public String getUnitSuffix() {
        String units = get_units();
        // Assumes get_units never returns null; an empty string means the row has no unit.
        if (units.isEmpty()) {
            return "";
        }
        return " " + units;
    }

    // The attribute mask is a bit set; each attribute's value is its bit.
    private boolean hasAttribute(RowEntryAttributes attribute) {
        return (get_attrMask() & attribute.swigValue()) != 0;
    }
}
