/*
 * Declares the whole JNI boundary between Java and a native C++ remote-browser library. Each
 * native method is one native entry point that works on an object whose address travels as a long,
 * and the static SwigDirector_ methods near the end are the reverse path, through which native
 * code calls back into a Java RemoteBrowserObserver. Records, vectors and the browser are created
 * with new_ or factory calls, read and written through _get and _set pairs, and released with
 * delete_ calls, so each address must come from such a call and be deleted at most once. Enum
 * values are fetched from native code through parameterless _get methods rather than fixed in
 * Java. The class keeps no state; its static initializer only runs native module setup.
 */
package com.valnovia.remotebrowser;

/**
 * All members are static, so callers reach native code as RemoteBrowserWrapperJNI.name(...) with
 * no instance. Naming follows one scheme: Type_method for member calls, Type__field_get and
 * Type__field_set for struct fields (double underscore before the field), new_Type and delete_Type
 * for lifetime, and a __SWIG_n suffix that gives each C++ overload its own distinct native
 * function. The order of declarations has no effect, since each native is bound by its own name.
 */
public class RemoteBrowserWrapperJNI {
  /**
   * delete_ContextMenu frees the native object at the given address. Afterwards that address is
   * dangling, so a proxy still holding it must stop using it, and the call must run at most once
   * per address. Unlike the accessors, it takes only the address, with no proxy object to keep
   * reachable.
   */
  public final static native void delete_ContextMenu(long jarg1);
  /**
   * new_ContextMenu builds a default native ContextMenu and returns its address as a long; from
   * then on the caller is responsible for releasing it through delete_ContextMenu. Unlike
   * EnumValue or EditSlider below, this type has no copy-constructor overload here.
   */
  public final static native long new_ContextMenu();
  /**
   * Accessor pattern used throughout: jarg1 is the native address the call works on, and jarg1_ is
   * the Java proxy wrapping it, passed so the proxy stays reachable, and so cannot be finalized
   * and release the address, while the native call runs. A String read returns a new Java String
   * built from the native text on each call.
   */
  public final static native String ContextMenu__title_get(long jarg1, ContextMenu jarg1_);
  public final static native void ContextMenu__title_set(long jarg1, ContextMenu jarg1_, String jarg2);
  public final static native int ContextMenu__numItems_get(long jarg1, ContextMenu jarg1_);
  /**
   * numItems and depth are plain int fields. The setter stores whatever int it is given, so
   * nothing here keeps numItems in step with an actual item list or rejects negative values.
   */
  public final static native void ContextMenu__numItems_set(long jarg1, ContextMenu jarg1_, int jarg2);
  public final static native int ContextMenu__depth_get(long jarg1, ContextMenu jarg1_);
  public final static native void ContextMenu__depth_set(long jarg1, ContextMenu jarg1_, int jarg2);
  /**
   * clear is a native member call on the object, not a field access; which fields it resets is
   * decided in native code. Every record type below has its own clear with the same two-argument
   * shape.
   */
  public final static native void ContextMenu_clear(long jarg1, ContextMenu jarg1_);
  public final static native void delete_EnumValue(long jarg1);
  public final static native long new_EnumValue__SWIG_0();
  /**
   * __SWIG_1 takes an existing EnumValue's address and proxy and returns the address of a new
   * native object built from it, the copy-constructor overload; __SWIG_0 is the default
   * constructor. Each result is a separate object that needs its own delete_EnumValue.
   */
  public final static native long new_EnumValue__SWIG_1(long jarg1, EnumValue jarg1_);
  public final static native String EnumValue__path_get(long jarg1, EnumValue jarg1_);
  public final static native void EnumValue__path_set(long jarg1, EnumValue jarg1_, String jarg2);
  public final static native String EnumValue__title_get(long jarg1, EnumValue jarg1_);
  public final static native void EnumValue__title_set(long jarg1, EnumValue jarg1_, String jarg2);
  public final static native String EnumValue__value_get(long jarg1, EnumValue jarg1_);
  public final static native void EnumValue__value_set(long jarg1, EnumValue jarg1_, String jarg2);
  /**
   * valueJson is a separate string field next to value. The binding neither parses nor checks it,
   * so native code receives whatever text is set, and setting one of the two fields never changes
   * the other.
   */
  public final static native String EnumValue__valueJson_get(long jarg1, EnumValue jarg1_);
  public final static native void EnumValue__valueJson_set(long jarg1, EnumValue jarg1_, String jarg2);
  public final static native String EnumValue__units_get(long jarg1, EnumValue jarg1_);
  public final static native void EnumValue__units_set(long jarg1, EnumValue jarg1_, String jarg2);
  /**
   * assign passes two address-and-proxy pairs, the target first and the source second, which keeps
   * both proxies reachable for the whole copy. The long it returns is a native address produced by
   * the call, not a status code.
   */
  public final static native long EnumValue_assign(long jarg1, EnumValue jarg1_, long jarg2, EnumValue jarg2_);
  public final static native void EnumValue_clear(long jarg1, EnumValue jarg1_);
  /**
   * EnumValueVector is a native list of EnumValue elements, built here either empty (__SWIG_0) or
   * as a copy of another list (__SWIG_1); the copy is independent, so later changes to the source
   * list do not reach it.
   */
  public final static native long new_EnumValueVector__SWIG_0();
  public final static native long new_EnumValueVector__SWIG_1(long jarg1, EnumValueVector jarg1_);
  /**
   * __SWIG_2 builds a list of jarg1 copies of one element: a count of 3 with element e yields [e,
   * e, e], and doSize then returns 3.
   */
  public final static native long new_EnumValueVector__SWIG_2(int jarg1, long jarg2, EnumValue jarg2_);
  /**
   * capacity and reserve carry the size as a long, wider than the int used for indexes and sizes
   * elsewhere on this vector. In vector semantics reserve only sets aside room and leaves doSize
   * unchanged, so after reserve(10) on an empty list isEmpty still returns true.
   */
  public final static native long EnumValueVector_capacity(long jarg1, EnumValueVector jarg1_);
  public final static native void EnumValueVector_reserve(long jarg1, EnumValueVector jarg1_, long jarg2);
  public final static native boolean EnumValueVector_isEmpty(long jarg1, EnumValueVector jarg1_);
  public final static native void EnumValueVector_clear(long jarg1, EnumValueVector jarg1_);
  /**
   * doAdd__SWIG_0 appends at the end; doAdd__SWIG_1 inserts at index jarg2 and shifts later
   * elements up, so inserting x at 0 into [a, b] gives [x, a, b]. The element is passed by address
   * and proxy and the list stores its own copy, so later edits to the passed element do not reach
   * the list.
   */
  public final static native void EnumValueVector_doAdd__SWIG_0(long jarg1, EnumValueVector jarg1_, long jarg2, EnumValue jarg2_);
  public final static native void EnumValueVector_doAdd__SWIG_1(long jarg1, EnumValueVector jarg1_, int jarg2, long jarg3, EnumValue jarg3_);
  /**
   * doGet returns the address of an element inside the vector's own storage rather than a separate
   * object, so a proxy built on it reads and writes the list element in place. An insert, removal
   * or reserve can move or destroy that storage, so element proxies should be fetched again after
   * the list changes shape.
   */
  public final static native long EnumValueVector_doGet(long jarg1, EnumValueVector jarg1_, int jarg2);
  public final static native int EnumValueVector_doSize(long jarg1, EnumValueVector jarg1_);
  /**
   * doRemove takes the element at the index out of the list and returns an address for the removed
   * value, which then lives apart from the list; later elements shift down by one index.
   */
  public final static native long EnumValueVector_doRemove(long jarg1, EnumValueVector jarg1_, int jarg2);
  /**
   * doRemoveRange takes a start and an end index; with the end exclusive, as in Java's list
   * removeRange, the pair (1, 3) on [a, b, c, d] leaves [a, d].
   */
  public final static native void EnumValueVector_doRemoveRange(long jarg1, EnumValueVector jarg1_, int jarg2, int jarg3);
  /**
   * doSet overwrites the element at index jarg2 with a copy of the given one and returns an
   * address for the value that was there before, so the caller can still use the replaced element.
   */
  public final static native long EnumValueVector_doSet(long jarg1, EnumValueVector jarg1_, int jarg2, long jarg3, EnumValue jarg3_);
  public final static native void delete_EnumValueVector(long jarg1);
  public final static native void delete_EditSlider(long jarg1);
  public final static native long new_EditSlider__SWIG_0();
  public final static native long new_EditSlider__SWIG_1(long jarg1, EditSlider jarg1_);
  /**
   * min, max and step are independent doubles. No setter checks that min is at most max or that
   * step is positive, so a slider built here carries whatever combination the caller writes.
   */
  public final static native double EditSlider__min_get(long jarg1, EditSlider jarg1_);
  public final static native void EditSlider__min_set(long jarg1, EditSlider jarg1_, double jarg2);
  public final static native double EditSlider__max_get(long jarg1, EditSlider jarg1_);
  public final static native void EditSlider__max_set(long jarg1, EditSlider jarg1_, double jarg2);
  public final static native double EditSlider__step_get(long jarg1, EditSlider jarg1_);
  public final static native void EditSlider__step_set(long jarg1, EditSlider jarg1_, double jarg2);
  public final static native String EditSlider__units_get(long jarg1, EditSlider jarg1_);
  public final static native void EditSlider__units_set(long jarg1, EditSlider jarg1_, String jarg2);
  /**
   * immediateUpdate is a plain boolean flag stored next to the range fields; setting it does not
   * change min, max, step or units.
   */
  public final static native boolean EditSlider__immediateUpdate_get(long jarg1, EditSlider jarg1_);
  public final static native void EditSlider__immediateUpdate_set(long jarg1, EditSlider jarg1_, boolean jarg2);
  public final static native long EditSlider_assign(long jarg1, EditSlider jarg1_, long jarg2, EditSlider jarg2_);
  public final static native void EditSlider_clear(long jarg1, EditSlider jarg1_);
  public final static native void delete_EditEnum(long jarg1);
  public final static native long new_EditEnum__SWIG_0();
  public final static native long new_EditEnum__SWIG_1(long jarg1, EditEnum jarg1_);
  /**
   * selected is stored as a String separate from the values list, and nothing in the binding ties
   * it to one of the listed EnumValue entries.
   */
  public final static native String EditEnum__selected_get(long jarg1, EditEnum jarg1_);
  public final static native void EditEnum__selected_set(long jarg1, EditEnum jarg1_, String jarg2);
  /**
   * values_get returns the address of the EnumValueVector held inside the EditEnum, so edits
   * through a proxy on that address change the enum's own list, and the address is only meaningful
   * while the EditEnum exists. values_set takes a whole vector by address and proxy and copies it
   * into the field.
   */
  public final static native long EditEnum__values_get(long jarg1, EditEnum jarg1_);
  public final static native void EditEnum__values_set(long jarg1, EditEnum jarg1_, long jarg2, EnumValueVector jarg2_);
  public final static native long EditEnum_assign(long jarg1, EditEnum jarg1_, long jarg2, EditEnum jarg2_);
  public final static native void EditEnum_clear(long jarg1, EditEnum jarg1_);
  /**
   * IntVector is the primitive-element counterpart of EnumValueVector: elements cross as Java
   * ints, so doGet, doRemove and doSet return values, not addresses, and there are no element
   * proxies that can outlive their storage.
   */
  public final static native void delete_IntVector(long jarg1);
  public final static native long new_IntVector__SWIG_0();
  public final static native long new_IntVector__SWIG_1(long jarg1, IntVector jarg1_);
  /**
   * __SWIG_2 builds a list of jarg1 copies of the value jarg2; for example (3, 7) yields [7, 7,
   * 7].
   */
  public final static native long new_IntVector__SWIG_2(int jarg1, int jarg2);
  public final static native long IntVector_capacity(long jarg1, IntVector jarg1_);
  public final static native void IntVector_reserve(long jarg1, IntVector jarg1_, long jarg2);
  public final static native boolean IntVector_isEmpty(long jarg1, IntVector jarg1_);
  public final static native void IntVector_clear(long jarg1, IntVector jarg1_);
  public final static native void IntVector_doAdd__SWIG_0(long jarg1, IntVector jarg1_, int jarg2);
  public final static native void IntVector_doAdd__SWIG_1(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  public final static native int IntVector_doGet(long jarg1, IntVector jarg1_, int jarg2);
  public final static native int IntVector_doSize(long jarg1, IntVector jarg1_);
  /**
   * doRemove returns the removed int and doSet returns the int that was replaced; on [4, 5, 6],
   * doSet(1, 9) returns 5 and leaves [4, 9, 6].
   */
  public final static native int IntVector_doRemove(long jarg1, IntVector jarg1_, int jarg2);
  public final static native void IntVector_doRemoveRange(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  public final static native int IntVector_doSet(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_VolumeStatus(long jarg1);
  public final static native long new_VolumeStatus();
  /**
   * VolumeStatus holds four independent ints. The binding does not relate currentVolume to
   * minVolume, maxVolume or volumeStep, so a value outside the range or off the step grid is
   * stored as given.
   */
  public final static native int VolumeStatus__minVolume_get(long jarg1, VolumeStatus jarg1_);
  public final static native void VolumeStatus__minVolume_set(long jarg1, VolumeStatus jarg1_, int jarg2);
  public final static native int VolumeStatus__maxVolume_get(long jarg1, VolumeStatus jarg1_);
  public final static native void VolumeStatus__maxVolume_set(long jarg1, VolumeStatus jarg1_, int jarg2);
  public final static native int VolumeStatus__volumeStep_get(long jarg1, VolumeStatus jarg1_);
  public final static native void VolumeStatus__volumeStep_set(long jarg1, VolumeStatus jarg1_, int jarg2);
  public final static native int VolumeStatus__currentVolume_get(long jarg1, VolumeStatus jarg1_);
  public final static native void VolumeStatus__currentVolume_set(long jarg1, VolumeStatus jarg1_, int jarg2);
  public final static native void VolumeStatus_clear(long jarg1, VolumeStatus jarg1_);
  public final static native void delete_FirmwareVersion(long jarg1);
  public final static native long new_FirmwareVersion();
  public final static native String FirmwareVersion__s810_get(long jarg1, FirmwareVersion jarg1_);
  public final static native void FirmwareVersion__s810_set(long jarg1, FirmwareVersion jarg1_, String jarg2);
  /**
   * audioHostAvailable is a boolean kept apart from the audioHost string; setting either one never
   * changes the other here.
   */
  public final static native boolean FirmwareVersion__audioHostAvailable_get(long jarg1, FirmwareVersion jarg1_);
  public final static native void FirmwareVersion__audioHostAvailable_set(long jarg1, FirmwareVersion jarg1_, boolean jarg2);
  public final static native String FirmwareVersion__audioHost_get(long jarg1, FirmwareVersion jarg1_);
  public final static native void FirmwareVersion__audioHost_set(long jarg1, FirmwareVersion jarg1_, String jarg2);
  public final static native void FirmwareVersion_clear(long jarg1, FirmwareVersion jarg1_);
  public final static native void delete_Alert(long jarg1);
  public final static native long new_Alert();
  public final static native String Alert__alertId_get(long jarg1, Alert jarg1_);
  public final static native void Alert__alertId_set(long jarg1, Alert jarg1_, String jarg2);
  public final static native String Alert__captionText_get(long jarg1, Alert jarg1_);
  public final static native void Alert__captionText_set(long jarg1, Alert jarg1_, String jarg2);
  /**
   * alertItems is an embedded RowEntryVector: the getter yields the address of the vector held
   * inside the Alert, valid only while that Alert exists, and the setter copies a whole vector in,
   * the same pattern as EditEnum values.
   */
  public final static native long Alert__alertItems_get(long jarg1, Alert jarg1_);
  public final static native void Alert__alertItems_set(long jarg1, Alert jarg1_, long jarg2, RowEntryVector jarg2_);
  public final static native void Alert_clear(long jarg1, Alert jarg1_);
  public final static native void delete_MqaInfo(long jarg1);
  public final static native long new_MqaInfo();
  public final static native int MqaInfo__creatorId_get(long jarg1, MqaInfo jarg1_);
  public final static native void MqaInfo__creatorId_set(long jarg1, MqaInfo jarg1_, int jarg2);
  public final static native boolean MqaInfo__customRateUsed_get(long jarg1, MqaInfo jarg1_);
  public final static native void MqaInfo__customRateUsed_set(long jarg1, MqaInfo jarg1_, boolean jarg2);
  public final static native String MqaInfo__fullStringMqaInfo_get(long jarg1, MqaInfo jarg1_);
  public final static native void MqaInfo__fullStringMqaInfo_set(long jarg1, MqaInfo jarg1_, String jarg2);
  /**
   * The record keeps an int originalSampleRate and a String originalSampleRateCustom next to the
   * customRateUsed flag; each is stored on its own, with no rule in the binding linking them.
   */
  public final static native String MqaInfo__originalSampleRateCustom_get(long jarg1, MqaInfo jarg1_);
  public final static native void MqaInfo__originalSampleRateCustom_set(long jarg1, MqaInfo jarg1_, String jarg2);
  public final static native int MqaInfo__originalSampleRate_get(long jarg1, MqaInfo jarg1_);
  public final static native void MqaInfo__originalSampleRate_set(long jarg1, MqaInfo jarg1_, int jarg2);
  public final static native int MqaInfo__outputSampleRate_get(long jarg1, MqaInfo jarg1_);
  public final static native void MqaInfo__outputSampleRate_set(long jarg1, MqaInfo jarg1_, int jarg2);
  public final static native String MqaInfo__state_get(long jarg1, MqaInfo jarg1_);
  public final static native void MqaInfo__state_set(long jarg1, MqaInfo jarg1_, String jarg2);
  public final static native void MqaInfo_clear(long jarg1, MqaInfo jarg1_);
  public final static native void delete_PlayStatus(long jarg1);
  public final static native long new_PlayStatus();
  /**
   * The int-typed PlayStatus fields, among them iType, sType, playState, random, repeat, mimeType
   * and source, cross as raw ints, so no range check happens on get or set and any int can be
   * written.
   */
  public final static native int PlayStatus__iType_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__iType_set(long jarg1, PlayStatus jarg1_, int jarg2);
  public final static native int PlayStatus__sType_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__sType_set(long jarg1, PlayStatus jarg1_, int jarg2);
  public final static native int PlayStatus__playState_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__playState_set(long jarg1, PlayStatus jarg1_, int jarg2);
  public final static native int PlayStatus__random_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__random_set(long jarg1, PlayStatus jarg1_, int jarg2);
  public final static native int PlayStatus__repeat_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__repeat_set(long jarg1, PlayStatus jarg1_, int jarg2);
  public final static native String PlayStatus__objectId_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__objectId_set(long jarg1, PlayStatus jarg1_, String jarg2);
  public final static native String PlayStatus__contextPath_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__contextPath_set(long jarg1, PlayStatus jarg1_, String jarg2);
  public final static native String PlayStatus__playPath_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__playPath_set(long jarg1, PlayStatus jarg1_, String jarg2);
  /**
   * Unlike the int fields around it, availableControls crosses as a long, and its setter takes the
   * value with no proxy object; testing it against the int-valued constants further down widens
   * each int to long first.
   */
  public final static native long PlayStatus__availableControls_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__availableControls_set(long jarg1, PlayStatus jarg1_, long jarg2);
  public final static native String PlayStatus__codec_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__codec_set(long jarg1, PlayStatus jarg1_, String jarg2);
  public final static native int PlayStatus__bitrate_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__bitrate_set(long jarg1, PlayStatus jarg1_, int jarg2);
  public final static native int PlayStatus__bps_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__bps_set(long jarg1, PlayStatus jarg1_, int jarg2);
  public final static native int PlayStatus__samplerate_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__samplerate_set(long jarg1, PlayStatus jarg1_, int jarg2);
  public final static native int PlayStatus__channels_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__channels_set(long jarg1, PlayStatus jarg1_, int jarg2);
  public final static native int PlayStatus__mimeType_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__mimeType_set(long jarg1, PlayStatus jarg1_, int jarg2);
  public final static native String PlayStatus__uri_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__uri_set(long jarg1, PlayStatus jarg1_, String jarg2);
  /**
   * playTime and trackTime are separate stored ints; progress also arrives as a single int through
   * the onPlayTimeChanged upcall, which carries no PlayStatus.
   */
  public final static native int PlayStatus__playTime_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__playTime_set(long jarg1, PlayStatus jarg1_, int jarg2);
  public final static native int PlayStatus__trackTime_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__trackTime_set(long jarg1, PlayStatus jarg1_, int jarg2);
  public final static native int PlayStatus__queueIndex_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__queueIndex_set(long jarg1, PlayStatus jarg1_, int jarg2);
  public final static native int PlayStatus__queueLength_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__queueLength_set(long jarg1, PlayStatus jarg1_, int jarg2);
  public final static native String PlayStatus__title_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__title_set(long jarg1, PlayStatus jarg1_, String jarg2);
  public final static native String PlayStatus__performers_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__performers_set(long jarg1, PlayStatus jarg1_, String jarg2);
  public final static native String PlayStatus__longDescription_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__longDescription_set(long jarg1, PlayStatus jarg1_, String jarg2);
  public final static native String PlayStatus__metaAlbumartUrl_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__metaAlbumartUrl_set(long jarg1, PlayStatus jarg1_, String jarg2);
  public final static native String PlayStatus__metaAlbum_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__metaAlbum_set(long jarg1, PlayStatus jarg1_, String jarg2);
  public final static native String PlayStatus__metaArtist_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__metaArtist_set(long jarg1, PlayStatus jarg1_, String jarg2);
  public final static native String PlayStatus__metaTitle_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__metaTitle_set(long jarg1, PlayStatus jarg1_, String jarg2);
  public final static native String PlayStatus__metaType_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__metaType_set(long jarg1, PlayStatus jarg1_, String jarg2);
  public final static native boolean PlayStatus__liveStream_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__liveStream_set(long jarg1, PlayStatus jarg1_, boolean jarg2);
  public final static native int PlayStatus__source_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__source_set(long jarg1, PlayStatus jarg1_, int jarg2);
  public final static native String PlayStatus__playContainerPath_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__playContainerPath_set(long jarg1, PlayStatus jarg1_, String jarg2);
  public final static native String PlayStatus__serviceName_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__serviceName_set(long jarg1, PlayStatus jarg1_, String jarg2);
  public final static native String PlayStatus__releaseDate_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__releaseDate_set(long jarg1, PlayStatus jarg1_, String jarg2);
  /**
   * mqaInfo_get returns the address of the record embedded in this PlayStatus, valid only while
   * the PlayStatus lives. The PlayStatus handed to onPlayStatusChanged is not owned by Java, so a
   * nested record read from it shares that limited lifetime.
   */
  public final static native long PlayStatus__mqaInfo_get(long jarg1, PlayStatus jarg1_);
  public final static native void PlayStatus__mqaInfo_set(long jarg1, PlayStatus jarg1_, long jarg2, MqaInfo jarg2_);
  public final static native void PlayStatus_clear(long jarg1, PlayStatus jarg1_);
  public final static native void delete_Message(long jarg1);
  public final static native long new_Message();
  public final static native String Message__messageId_get(long jarg1, Message jarg1_);
  public final static native void Message__messageId_set(long jarg1, Message jarg1_, String jarg2);
  public final static native String Message__captionText_get(long jarg1, Message jarg1_);
  public final static native void Message__captionText_set(long jarg1, Message jarg1_, String jarg2);
  public final static native String Message__messageText_get(long jarg1, Message jarg1_);
  public final static native void Message__messageText_set(long jarg1, Message jarg1_, String jarg2);
  public final static native void Message_clear(long jarg1, Message jarg1_);
  public final static native void delete_MediaData(long jarg1);
  public final static native long new_MediaData__SWIG_0();
  /**
   * The copy constructor returns a separate MediaData; changing either object afterwards leaves
   * the other as it was.
   */
  public final static native long new_MediaData__SWIG_1(long jarg1, MediaData jarg1_);
  public final static native String MediaData__title_get(long jarg1, MediaData jarg1_);
  public final static native void MediaData__title_set(long jarg1, MediaData jarg1_, String jarg2);
  public final static native String MediaData__artist_get(long jarg1, MediaData jarg1_);
  public final static native void MediaData__artist_set(long jarg1, MediaData jarg1_, String jarg2);
  public final static native String MediaData__album_get(long jarg1, MediaData jarg1_);
  public final static native void MediaData__album_set(long jarg1, MediaData jarg1_, String jarg2);
  public final static native String MediaData__playUri_get(long jarg1, MediaData jarg1_);
  public final static native void MediaData__playUri_set(long jarg1, MediaData jarg1_, String jarg2);
  public final static native String MediaData__albumArtUri_get(long jarg1, MediaData jarg1_);
  public final static native void MediaData__albumArtUri_set(long jarg1, MediaData jarg1_, String jarg2);
  public final static native String MediaData__codec_get(long jarg1, MediaData jarg1_);
  public final static native void MediaData__codec_set(long jarg1, MediaData jarg1_, String jarg2);
  /**
   * mimeTypeStr and mimeType hold the type twice, once as text and once as an int; each setter
   * writes only its own field, so a caller changing one must set the other to keep them agreeing.
   */
  public final static native String MediaData__mimeTypeStr_get(long jarg1, MediaData jarg1_);
  public final static native void MediaData__mimeTypeStr_set(long jarg1, MediaData jarg1_, String jarg2);
  public final static native int MediaData__mimeType_get(long jarg1, MediaData jarg1_);
  public final static native void MediaData__mimeType_set(long jarg1, MediaData jarg1_, int jarg2);
  public final static native long MediaData_assign(long jarg1, MediaData jarg1_, long jarg2, MediaData jarg2_);
  public final static native void MediaData_clear(long jarg1, MediaData jarg1_);
  public final static native void delete_RowEntryVector(long jarg1);
  public final static native long new_RowEntryVector__SWIG_0();
  public final static native long new_RowEntryVector__SWIG_1(long jarg1, RowEntryVector jarg1_);
  public final static native long new_RowEntryVector__SWIG_2(int jarg1, long jarg2, RowEntry jarg2_);
  public final static native long RowEntryVector_capacity(long jarg1, RowEntryVector jarg1_);
  public final static native void RowEntryVector_reserve(long jarg1, RowEntryVector jarg1_, long jarg2);
  public final static native boolean RowEntryVector_isEmpty(long jarg1, RowEntryVector jarg1_);
  public final static native void RowEntryVector_clear(long jarg1, RowEntryVector jarg1_);
  public final static native void RowEntryVector_doAdd__SWIG_0(long jarg1, RowEntryVector jarg1_, long jarg2, RowEntry jarg2_);
  public final static native void RowEntryVector_doAdd__SWIG_1(long jarg1, RowEntryVector jarg1_, int jarg2, long jarg3, RowEntry jarg3_);
  public final static native long RowEntryVector_doGet(long jarg1, RowEntryVector jarg1_, int jarg2);
  public final static native int RowEntryVector_doSize(long jarg1, RowEntryVector jarg1_);
  public final static native long RowEntryVector_doRemove(long jarg1, RowEntryVector jarg1_, int jarg2);
  public final static native void RowEntryVector_doRemoveRange(long jarg1, RowEntryVector jarg1_, int jarg2, int jarg3);
  public final static native long RowEntryVector_doSet(long jarg1, RowEntryVector jarg1_, int jarg2, long jarg3, RowEntry jarg3_);
  public final static native void delete_ListInfo(long jarg1);
  public final static native long new_ListInfo();
  public final static native String ListInfo__title_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__title_set(long jarg1, ListInfo jarg1_, String jarg2);
  public final static native String ListInfo__description_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__description_set(long jarg1, ListInfo jarg1_, String jarg2);
  public final static native String ListInfo__path_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__path_set(long jarg1, ListInfo jarg1_, String jarg2);
  public final static native String ListInfo__albumArtUri_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__albumArtUri_set(long jarg1, ListInfo jarg1_, String jarg2);
  public final static native String ListInfo__parentTitle_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__parentTitle_set(long jarg1, ListInfo jarg1_, String jarg2);
  /**
   * searchTitles is an embedded StringVector: the getter returns an address inside this ListInfo,
   * and the setter copies a whole vector in, so later edits to the source vector do not reach the
   * ListInfo.
   */
  public final static native long ListInfo__searchTitles_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__searchTitles_set(long jarg1, ListInfo jarg1_, long jarg2, StringVector jarg2_);
  public final static native String ListInfo__contextMenuPath_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__contextMenuPath_set(long jarg1, ListInfo jarg1_, String jarg2);
  public final static native int ListInfo__depth_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__depth_set(long jarg1, ListInfo jarg1_, int jarg2);
  public final static native int ListInfo__numItems_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__numItems_set(long jarg1, ListInfo jarg1_, int jarg2);
  public final static native boolean ListInfo__playable_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__playable_set(long jarg1, ListInfo jarg1_, boolean jarg2);
  public final static native int ListInfo__itemIcon_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__itemIcon_set(long jarg1, ListInfo jarg1_, int jarg2);
  public final static native int ListInfo__sType_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__sType_set(long jarg1, ListInfo jarg1_, int jarg2);
  public final static native int ListInfo__iType_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__iType_set(long jarg1, ListInfo jarg1_, int jarg2);
  public final static native int ListInfo__selectionHint_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__selectionHint_set(long jarg1, ListInfo jarg1_, int jarg2);
  public final static native int ListInfo__upnpViewType_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__upnpViewType_set(long jarg1, ListInfo jarg1_, int jarg2);
  public final static native int ListInfo__upnpClass_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__upnpClass_set(long jarg1, ListInfo jarg1_, int jarg2);
  public final static native String ListInfo__releaseDate_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__releaseDate_set(long jarg1, ListInfo jarg1_, String jarg2);
  /**
   * ListInfo_clear sits among the field accessors, ahead of the adjusted album-art fields; which
   * fields it actually resets is decided in native code.
   */
  public final static native void ListInfo_clear(long jarg1, ListInfo jarg1_);
  public final static native int ListInfo__adjustedAlbumArtHeight_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__adjustedAlbumArtHeight_set(long jarg1, ListInfo jarg1_, int jarg2);
  public final static native int ListInfo__adjustedAlbumArtWidth_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__adjustedAlbumArtWidth_set(long jarg1, ListInfo jarg1_, int jarg2);
  public final static native String ListInfo__adjustedAlbumArtUrl_get(long jarg1, ListInfo jarg1_);
  public final static native void ListInfo__adjustedAlbumArtUrl_set(long jarg1, ListInfo jarg1_, String jarg2);
  /**
   * getAlbumArtUrl is a native member call: the two ints are passed through and the String comes
   * back computed on the native side, as a new Java String. RowEntry_getAlbumArtUrl below has the
   * same shape.
   */
  public final static native String ListInfo_getAlbumArtUrl(long jarg1, ListInfo jarg1_, int jarg2, int jarg3);
  public final static native void delete_RowEntry(long jarg1);
  public final static native long new_RowEntry__SWIG_0();
  public final static native long new_RowEntry__SWIG_1(long jarg1, RowEntry jarg1_);
  public final static native String RowEntry__name_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__name_set(long jarg1, RowEntry jarg1_, String jarg2);
  /**
   * attrMask is read and written as a long while the eAttr constants are int getters, so any
   * comparison or combination of the two, such as (mask & eAttrPlayable_get()), runs as a long
   * operation after widening.
   */
  public final static native long RowEntry__attrMask_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__attrMask_set(long jarg1, RowEntry jarg1_, long jarg2);
  public final static native String RowEntry__editData_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__editData_set(long jarg1, RowEntry jarg1_, String jarg2);
  /**
   * editEnum, editSlider and mediaData are embedded records: each getter returns an address inside
   * the RowEntry and each setter copies the passed record in, so later changes to the source proxy
   * do not reach the row.
   */
  public final static native long RowEntry__editEnum_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__editEnum_set(long jarg1, RowEntry jarg1_, long jarg2, EditEnum jarg2_);
  public final static native long RowEntry__editSlider_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__editSlider_set(long jarg1, RowEntry jarg1_, long jarg2, EditSlider jarg2_);
  public final static native long RowEntry__mediaData_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__mediaData_set(long jarg1, RowEntry jarg1_, long jarg2, MediaData jarg2_);
  /**
   * editType crosses as a raw int; nothing in the binding checks that the embedded editEnum or
   * editSlider agrees with it.
   */
  public final static native int RowEntry__editType_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__editType_set(long jarg1, RowEntry jarg1_, int jarg2);
  public final static native int RowEntry__sType_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__sType_set(long jarg1, RowEntry jarg1_, int jarg2);
  public final static native int RowEntry__iType_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__iType_set(long jarg1, RowEntry jarg1_, int jarg2);
  public final static native int RowEntry__upnpClass_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__upnpClass_set(long jarg1, RowEntry jarg1_, int jarg2);
  public final static native int RowEntry__itemIcon_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__itemIcon_set(long jarg1, RowEntry jarg1_, int jarg2);
  public final static native String RowEntry__itemPath_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__itemPath_set(long jarg1, RowEntry jarg1_, String jarg2);
  public final static native String RowEntry__description_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__description_set(long jarg1, RowEntry jarg1_, String jarg2);
  public final static native String RowEntry__units_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__units_set(long jarg1, RowEntry jarg1_, String jarg2);
  public final static native long RowEntry_assign(long jarg1, RowEntry jarg1_, long jarg2, RowEntry jarg2_);
  public final static native void RowEntry_clear(long jarg1, RowEntry jarg1_);
  public final static native int RowEntry__adjustedAlbumArtHeight_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__adjustedAlbumArtHeight_set(long jarg1, RowEntry jarg1_, int jarg2);
  public final static native int RowEntry__adjustedAlbumArtWidth_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__adjustedAlbumArtWidth_set(long jarg1, RowEntry jarg1_, int jarg2);
  public final static native String RowEntry__adjustedAlbumArtUrl_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__adjustedAlbumArtUrl_set(long jarg1, RowEntry jarg1_, String jarg2);
  public final static native String RowEntry_getAlbumArtUrl(long jarg1, RowEntry jarg1_, int jarg2, int jarg3);
  public final static native void delete_StringVector(long jarg1);
  public final static native long new_StringVector__SWIG_0();
  public final static native long new_StringVector__SWIG_1(long jarg1, StringVector jarg1_);
  /**
   * StringVector elements cross as Java Strings, so doGet, doRemove and doSet return String values
   * rather than addresses; __SWIG_2 builds jarg1 copies of one string, e.g. (2, "x") gives ["x",
   * "x"].
   */
  public final static native long new_StringVector__SWIG_2(int jarg1, String jarg2);
  public final static native long StringVector_capacity(long jarg1, StringVector jarg1_);
  public final static native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);
  public final static native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);
  public final static native void StringVector_clear(long jarg1, StringVector jarg1_);
  public final static native void StringVector_doAdd__SWIG_0(long jarg1, StringVector jarg1_, String jarg2);
  public final static native void StringVector_doAdd__SWIG_1(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  public final static native String StringVector_doGet(long jarg1, StringVector jarg1_, int jarg2);
  public final static native int StringVector_doSize(long jarg1, StringVector jarg1_);
  public final static native String StringVector_doRemove(long jarg1, StringVector jarg1_, int jarg2);
  public final static native void StringVector_doRemoveRange(long jarg1, StringVector jarg1_, int jarg2, int jarg3);
  public final static native String StringVector_doSet(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  /**
   * delete_RemoteBrowser releases the browser object. There is no new_RemoteBrowser, so
   * createRemoteBrowser is the only call in this class that yields a browser address.
   */
  public final static native void delete_RemoteBrowser(long jarg1);
  /**
   * createRemoteBrowser takes only the observer's address and proxy, because no browser exists
   * yet, and returns the new browser's address. That observer is the native object whose
   * callbacks, once director_connect has linked it to a Java object, come back through the
   * SwigDirector_ upcalls at the end of this class.
   */
  public final static native long RemoteBrowser_createRemoteBrowser(long jarg1, RemoteBrowserObserver jarg1_);
  /**
   * Every RemoteBrowser call from here on takes the browser's address and proxy first. connect
   * passes a String and an int to native code and returns its boolean result; getConnectionState
   * and getLastError read state afterwards as an int and a String.
   */
  public final static native boolean RemoteBrowser_connect(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3);
  /**
   * disconnect passes its two booleans straight through; what they select is decided in native
   * code.
   */
  public final static native boolean RemoteBrowser_disconnect(long jarg1, RemoteBrowser jarg1_, boolean jarg2, boolean jarg3);
  public final static native boolean RemoteBrowser_cancel(long jarg1, RemoteBrowser jarg1_);
  public final static native int RemoteBrowser_getConnectionState(long jarg1, RemoteBrowser jarg1_);
  public final static native String RemoteBrowser_getLastError(long jarg1, RemoteBrowser jarg1_);
  /**
   * The transport calls from dislike to stop take nothing beyond the browser and report only a
   * boolean, with no further detail through the call itself.
   */
  public final static native boolean RemoteBrowser_dislike(long jarg1, RemoteBrowser jarg1_);
  public final static native boolean RemoteBrowser_like(long jarg1, RemoteBrowser jarg1_);
  public final static native boolean RemoteBrowser_next(long jarg1, RemoteBrowser jarg1_);
  public final static native boolean RemoteBrowser_pause(long jarg1, RemoteBrowser jarg1_);
  public final static native boolean RemoteBrowser_previous(long jarg1, RemoteBrowser jarg1_);
  /**
   * setRepeat and setShuffle take raw ints with no range check on the Java side; the matching
   * change notifications arrive as RepeatMode and RandomMode enums through the upcalls below.
   */
  public final static native boolean RemoteBrowser_setRepeat(long jarg1, RemoteBrowser jarg1_, int jarg2);
  public final static native boolean RemoteBrowser_setShuffle(long jarg1, RemoteBrowser jarg1_, int jarg2);
  public final static native boolean RemoteBrowser_stop(long jarg1, RemoteBrowser jarg1_);
  /**
   * getMessage, confirmMessage and cancelMessage each take a caller-supplied Message by address
   * and proxy. The caller creates that Message and later deletes it; the browser call works on the
   * passed object rather than returning a new one, and its result is only the boolean.
   */
  public final static native boolean RemoteBrowser_getMessage(long jarg1, RemoteBrowser jarg1_, long jarg2, Message jarg2_);
  public final static native boolean RemoteBrowser_confirmMessage(long jarg1, RemoteBrowser jarg1_, long jarg2, Message jarg2_);
  public final static native boolean RemoteBrowser_cancelMessage(long jarg1, RemoteBrowser jarg1_, long jarg2, Message jarg2_);
  public final static native boolean RemoteBrowser_invokeQuery(long jarg1, RemoteBrowser jarg1_, int jarg2, String jarg3);
  /**
   * closeAlert and getAlert follow the same rule with an Alert: the caller owns the object passed
   * in, and the call returns only a boolean.
   */
  public final static native boolean RemoteBrowser_closeAlert(long jarg1, RemoteBrowser jarg1_, long jarg2, Alert jarg2_);
  public final static native boolean RemoteBrowser_getAlert(long jarg1, RemoteBrowser jarg1_, long jarg2, Alert jarg2_);
  /**
   * checkForUpdate returns a long address rather than a boolean, so its result is a native object
   * the caller wraps and releases; updateFirmware instead takes a FirmwareVersion by address and
   * proxy alongside a String and an int.
   */
  public final static native long RemoteBrowser_checkForUpdate(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3);
  public final static native boolean RemoteBrowser_updateFirmware(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3, long jarg4, FirmwareVersion jarg4_);
  /**
   * browse has two native overloads: __SWIG_0 takes a trailing boolean and __SWIG_1 omits it, so a
   * Java caller can leave that argument out and native code supplies it.
   */
  public final static native boolean RemoteBrowser_browse__SWIG_0(long jarg1, RemoteBrowser jarg1_, String jarg2, String jarg3, int jarg4, int jarg5, boolean jarg6);
  public final static native boolean RemoteBrowser_browse__SWIG_1(long jarg1, RemoteBrowser jarg1_, String jarg2, String jarg3, int jarg4, int jarg5);
  public final static native boolean RemoteBrowser_browseItem(long jarg1, RemoteBrowser jarg1_, int jarg2);
  /**
   * browseIntoContextMenu has an overload taking one int and another taking two Strings, each
   * bound to its own native function.
   */
  public final static native boolean RemoteBrowser_browseIntoContextMenu__SWIG_0(long jarg1, RemoteBrowser jarg1_, int jarg2);
  public final static native boolean RemoteBrowser_browseIntoContextMenu__SWIG_1(long jarg1, RemoteBrowser jarg1_, String jarg2, String jarg3);
  public final static native boolean RemoteBrowser_browseParent(long jarg1, RemoteBrowser jarg1_);
  public final static native boolean RemoteBrowser_browseContextMenuItem(long jarg1, RemoteBrowser jarg1_, int jarg2);
  public final static native boolean RemoteBrowser_browseContextMenuParent(long jarg1, RemoteBrowser jarg1_);
  public final static native boolean RemoteBrowser_closeContextMenu(long jarg1, RemoteBrowser jarg1_);
  /**
   * getContextMenuItems and getItems take two ints and return a long address, so their result is a
   * native object the caller must wrap.
   */
  public final static native long RemoteBrowser_getContextMenuItems(long jarg1, RemoteBrowser jarg1_, int jarg2, int jarg3);
  public final static native long RemoteBrowser_getItems(long jarg1, RemoteBrowser jarg1_, int jarg2, int jarg3);
  /**
   * getListInfo has a no-argument overload and one taking a String, and both return a native
   * address rather than filling a caller's object.
   */
  public final static native long RemoteBrowser_getListInfo__SWIG_0(long jarg1, RemoteBrowser jarg1_);
  public final static native long RemoteBrowser_getListInfo__SWIG_1(long jarg1, RemoteBrowser jarg1_, String jarg2);
  /**
   * getRows takes a caller's ListInfo by address and proxy, keeping it reachable during the call,
   * plus two ints, and returns another native address.
   */
  public final static native long RemoteBrowser_getRows(long jarg1, RemoteBrowser jarg1_, long jarg2, ListInfo jarg2_, int jarg3, int jarg4);
  public final static native int RemoteBrowser_getCurrentContextMenuDepth(long jarg1, RemoteBrowser jarg1_);
  public final static native int RemoteBrowser_getCurrentDepth(long jarg1, RemoteBrowser jarg1_);
  public final static native String RemoteBrowser_getCurrentTitle(long jarg1, RemoteBrowser jarg1_);
  public final static native int RemoteBrowser_getNumItems(long jarg1, RemoteBrowser jarg1_);
  public final static native String RemoteBrowser_getParentTitle(long jarg1, RemoteBrowser jarg1_);
  public final static native long RemoteBrowser_getSearchTitles(long jarg1, RemoteBrowser jarg1_);
  /**
   * getContextMenu works on a ContextMenu the caller created and passes in, returning only a
   * boolean; the caller still deletes that ContextMenu.
   */
  public final static native boolean RemoteBrowser_getContextMenu(long jarg1, RemoteBrowser jarg1_, long jarg2, ContextMenu jarg2_);
  public final static native boolean RemoteBrowser_addToFavorites(long jarg1, RemoteBrowser jarg1_);
  public final static native boolean RemoteBrowser_browseAnchor(long jarg1, RemoteBrowser jarg1_);
  /**
   * browseAndSetAnchor and browseFromAnchor share a String-int-int shape, browseItemAndSetAnchor
   * takes one int and browseAnchor none. Any anchor they use lives on the native side, since this
   * class holds no state.
   */
  public final static native boolean RemoteBrowser_browseAndSetAnchor(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3, int jarg4);
  public final static native boolean RemoteBrowser_browseCancel(long jarg1, RemoteBrowser jarg1_);
  public final static native boolean RemoteBrowser_browseFromAnchor(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3, int jarg4);
  public final static native boolean RemoteBrowser_browseItemAndSetAnchor(long jarg1, RemoteBrowser jarg1_, int jarg2);
  public final static native boolean RemoteBrowser_browsePlaylists(long jarg1, RemoteBrowser jarg1_);
  public final static native boolean RemoteBrowser_browsePlayqueue(long jarg1, RemoteBrowser jarg1_);
  public final static native boolean RemoteBrowser_changeViewType(long jarg1, RemoteBrowser jarg1_, int jarg2);
  public final static native boolean RemoteBrowser_goHome(long jarg1, RemoteBrowser jarg1_);
  public final static native int RemoteBrowser_getLanguage(long jarg1, RemoteBrowser jarg1_);
  public final static native long RemoteBrowser_getPlaylistItems(long jarg1, RemoteBrowser jarg1_);
  /**
   * subscribeToList and unsubscribeFromList return nothing, so a failure cannot be seen through
   * their result; both take the same single String.
   */
  public final static native void RemoteBrowser_subscribeToList(long jarg1, RemoteBrowser jarg1_, String jarg2);
  public final static native void RemoteBrowser_unsubscribeFromList(long jarg1, RemoteBrowser jarg1_, String jarg2);
  /**
   * activateItem and activate each come in three overloads that differ only in how many trailing
   * Strings they pass, one to three; each overload is a separate native function.
   */
  public final static native boolean RemoteBrowser_activateItem__SWIG_0(long jarg1, RemoteBrowser jarg1_, int jarg2, String jarg3);
  public final static native boolean RemoteBrowser_activateItem__SWIG_1(long jarg1, RemoteBrowser jarg1_, int jarg2);
  public final static native boolean RemoteBrowser_activateItem__SWIG_2(long jarg1, RemoteBrowser jarg1_, int jarg2, String jarg3, String jarg4);
  public final static native boolean RemoteBrowser_activate__SWIG_0(long jarg1, RemoteBrowser jarg1_, String jarg2, String jarg3);
  public final static native boolean RemoteBrowser_activate__SWIG_1(long jarg1, RemoteBrowser jarg1_, String jarg2);
  public final static native boolean RemoteBrowser_activate__SWIG_2(long jarg1, RemoteBrowser jarg1_, String jarg2, String jarg3, String jarg4);
  /**
   * addItemsToPlaylist and addPlaylistItems take a caller's StringVector by address and proxy, so
   * the caller keeps ownership of the vector and deletes it after the call.
   */
  public final static native boolean RemoteBrowser_addItemsToPlaylist(long jarg1, RemoteBrowser jarg1_, long jarg2, StringVector jarg2_);
  public final static native boolean RemoteBrowser_addPlaylistItems(long jarg1, RemoteBrowser jarg1_, int jarg2, int jarg3, long jarg4, StringVector jarg4_);
  public final static native boolean RemoteBrowser_addPlaylistToCollection(long jarg1, RemoteBrowser jarg1_, int jarg2, int jarg3);
  public final static native boolean RemoteBrowser_clearPlaylist(long jarg1, RemoteBrowser jarg1_);
  public final static native boolean RemoteBrowser_createCollection(long jarg1, RemoteBrowser jarg1_, String jarg2);
  public final static native boolean RemoteBrowser_createPlaylist(long jarg1, RemoteBrowser jarg1_, String jarg2);
  public final static native boolean RemoteBrowser_deleteCollection(long jarg1, RemoteBrowser jarg1_, int jarg2);
  public final static native boolean RemoteBrowser_deletePlaylist(long jarg1, RemoteBrowser jarg1_, int jarg2);
  /**
   * createSystemLogs returns its result as a new Java String rather than an address, so nothing
   * has to be released afterwards.
   */
  public final static native String RemoteBrowser_createSystemLogs(long jarg1, RemoteBrowser jarg1_);
  /**
   * get and set pass keys and values as Strings; the binding does no parsing, so any key and value
   * text goes to native code.
   */
  public final static native String RemoteBrowser_get(long jarg1, RemoteBrowser jarg1_, String jarg2);
  public final static native boolean RemoteBrowser_set(long jarg1, RemoteBrowser jarg1_, String jarg2, String jarg3);
  public final static native boolean RemoteBrowser_getMute(long jarg1, RemoteBrowser jarg1_);
  public final static native boolean RemoteBrowser_hasSinglePlaylist(long jarg1, RemoteBrowser jarg1_);
  /**
   * movePlaylistItem takes two raw ints; no index check happens on the Java side.
   */
  public final static native boolean RemoteBrowser_movePlaylistItem(long jarg1, RemoteBrowser jarg1_, int jarg2, int jarg3);
  public final static native boolean RemoteBrowser_isProcessing(long jarg1, RemoteBrowser jarg1_);
  public final static native boolean RemoteBrowser_ping(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3);
  public final static native boolean RemoteBrowser_playContextMenuItem(long jarg1, RemoteBrowser jarg1_, int jarg2);
  public final static native boolean RemoteBrowser_playItem__SWIG_0(long jarg1, RemoteBrowser jarg1_, int jarg2);
  public final static native boolean RemoteBrowser_playItem__SWIG_1(long jarg1, RemoteBrowser jarg1_, long jarg2, ListInfo jarg2_, int jarg3);
  public final static native boolean RemoteBrowser_refreshPlayData(long jarg1, RemoteBrowser jarg1_);
  public final static native boolean RemoteBrowser_removeFromFavorites(long jarg1, RemoteBrowser jarg1_, int jarg2);
  public final static native boolean RemoteBrowser_removePlaylistFromCollection(long jarg1, RemoteBrowser jarg1_, int jarg2, int jarg3);
  public final static native boolean RemoteBrowser_removePlaylistItem(long jarg1, RemoteBrowser jarg1_, int jarg2);
  /**
   * Both search overloads return void, unlike most browser calls, so their outcome cannot be read
   * from the call itself.
   */
  public final static native void RemoteBrowser_search__SWIG_0(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3);
  public final static native void RemoteBrowser_search__SWIG_1(long jarg1, RemoteBrowser jarg1_, String jarg2);
  public final static native boolean RemoteBrowser_setCollectionName(long jarg1, RemoteBrowser jarg1_, int jarg2, String jarg3);
  public final static native boolean RemoteBrowser_setContextMenuItem(long jarg1, RemoteBrowser jarg1_, int jarg2, String jarg3);
  public final static native boolean RemoteBrowser_setItem(long jarg1, RemoteBrowser jarg1_, int jarg2, String jarg3);
  public final static native boolean RemoteBrowser_setMute(long jarg1, RemoteBrowser jarg1_, boolean jarg2);
  public final static native boolean RemoteBrowser_setPlaylistName(long jarg1, RemoteBrowser jarg1_, int jarg2, String jarg3);
  public final static native boolean RemoteBrowser_setPlaylistRepeat(long jarg1, RemoteBrowser jarg1_, int jarg2, int jarg3);
  public final static native boolean RemoteBrowser_setPlaylistShuffle(long jarg1, RemoteBrowser jarg1_, int jarg2, int jarg3);
  public final static native boolean RemoteBrowser_setSeek2Time(long jarg1, RemoteBrowser jarg1_, int jarg2);
  public final static native boolean RemoteBrowser_setVolume(long jarg1, RemoteBrowser jarg1_, int jarg2);
  /**
   * getVolumeLimit returns a double, the same type the onVolumeLimitChanged upcall delivers, while
   * setVolume takes an int and getVolumeState returns a native address.
   */
  public final static native double RemoteBrowser_getVolumeLimit(long jarg1, RemoteBrowser jarg1_);
  public final static native long RemoteBrowser_getVolumeState(long jarg1, RemoteBrowser jarg1_);
  /**
   * group takes a String and an int followed by four more Strings, all passed in order to native
   * code; ungroup, getSlaves, getGroup and getFriendlyName take the same leading String and int
   * pair.
   */
  public final static native boolean RemoteBrowser_group(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3, String jarg4, String jarg5, String jarg6, String jarg7);
  public final static native boolean RemoteBrowser_setStandbyState(long jarg1, RemoteBrowser jarg1_, int jarg2);
  public final static native boolean RemoteBrowser_ungroup(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3);
  public final static native long RemoteBrowser_getSlaves(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3);
  public final static native String RemoteBrowser_getGroup(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3);
  public final static native String RemoteBrowser_getFriendlyName(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3);
  /**
   * getStandbyState and getStandbyMode return raw ints; the upcalls below turn the same kinds of
   * values into StandbyState and StandbyMode with swigToEnum.
   */
  public final static native int RemoteBrowser_getStandbyState(long jarg1, RemoteBrowser jarg1_);
  public final static native int RemoteBrowser_getStandbyMode(long jarg1, RemoteBrowser jarg1_);
  public final static native int RemoteBrowser_getViewType(long jarg1, RemoteBrowser jarg1_);
  /**
   * delete_RemoteBrowserObserver and new_RemoteBrowserObserver manage the native observer object;
   * new_ returns the address a Java observer is bound to through director_connect.
   */
  public final static native void delete_RemoteBrowserObserver(long jarg1);
  public final static native long new_RemoteBrowserObserver();
  /**
   * director_connect binds the Java observer obj to the native director object at cptr. mem_own
   * says whether the Java side owns that native object, and weak_global chooses between a weak and
   * a strong JNI global reference to obj; with a weak reference the Java observer can be collected
   * while native code still holds the director, so it must be kept reachable elsewhere.
   */
  public final static native void RemoteBrowserObserver_director_connect(RemoteBrowserObserver obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * change_ownership moves ownership of the native director object between the Java and native
   * sides, and with it the strength of the reference to obj, according to take_or_release.
   */
  public final static native void RemoteBrowserObserver_change_ownership(RemoteBrowserObserver obj, long cptr, boolean take_or_release);
  /**
   * These RemoteBrowserObserver_ calls run the named native member on the observer object at
   * jarg1; they go from Java into native code, the opposite direction of the SwigDirector_ upcalls
   * below.
   */
  public final static native void RemoteBrowserObserver_onClientDisconnected(long jarg1, RemoteBrowserObserver jarg1_);
  public final static native void RemoteBrowserObserver_onViewTypeChanged(long jarg1, RemoteBrowserObserver jarg1_, int jarg2);
  public final static native void RemoteBrowserObserver_onViewChanged(long jarg1, RemoteBrowserObserver jarg1_);
  public final static native void RemoteBrowserObserver_onContextMenuViewChanged(long jarg1, RemoteBrowserObserver jarg1_);
  public final static native void RemoteBrowserObserver_onContainerContentChanged(long jarg1, RemoteBrowserObserver jarg1_, String jarg2);
  public final static native void RemoteBrowserObserver_onPlayStatusChanged(long jarg1, RemoteBrowserObserver jarg1_, long jarg2, PlayStatus jarg2_);
  public final static native void RemoteBrowserObserver_onPlayTimeChanged(long jarg1, RemoteBrowserObserver jarg1_, int jarg2);
  public final static native void RemoteBrowserObserver_onVolumeStatusChanged(long jarg1, RemoteBrowserObserver jarg1_, long jarg2, VolumeStatus jarg2_);
  public final static native void RemoteBrowserObserver_onVolumeLimitChanged(long jarg1, RemoteBrowserObserver jarg1_, double jarg2);
  public final static native void RemoteBrowserObserver_onMuteChanged(long jarg1, RemoteBrowserObserver jarg1_, boolean jarg2);
  public final static native void RemoteBrowserObserver_onStandbyChanged(long jarg1, RemoteBrowserObserver jarg1_, int jarg2);
  public final static native void RemoteBrowserObserver_onStandbyModeChanged(long jarg1, RemoteBrowserObserver jarg1_, int jarg2);
  public final static native void RemoteBrowserObserver_onRepeatChanged(long jarg1, RemoteBrowserObserver jarg1_, int jarg2);
  public final static native void RemoteBrowserObserver_onShuffleChanged(long jarg1, RemoteBrowserObserver jarg1_, int jarg2);
  public final static native void RemoteBrowserObserver_onLanguageChanged(long jarg1, RemoteBrowserObserver jarg1_, int jarg2);
  public final static native void RemoteBrowserObserver_onTunnelDataChanged(long jarg1, RemoteBrowserObserver jarg1_, String jarg2);
  /**
   * The SwigExplicit variant calls the base-class native onTunnelDataChanged directly, skipping
   * virtual dispatch, so a Java override that forwards to its base implementation reaches native
   * code instead of being dispatched back into Java.
   */
  public final static native void RemoteBrowserObserver_onTunnelDataChangedSwigExplicitRemoteBrowserObserver(long jarg1, RemoteBrowserObserver jarg1_, String jarg2);
  public final static native void RemoteBrowserObserver_onOpenApp(long jarg1, RemoteBrowserObserver jarg1_, String jarg2);
  public final static native void RemoteBrowserObserver_openLinkOnController(long jarg1, RemoteBrowserObserver jarg1_, String jarg2, boolean jarg3);
  /**
   * Each parameterless _get returns one native enumerator as an int. The values come from native
   * code when called, so Java never hardcodes them and they follow the native library the binding
   * is linked against.
   */
  public final static native int eUPnPViewTypeUnknown_get();
  public final static native int eUPnPViewTypeTile_get();
  public final static native int eUPnPViewTypeList_get();
  public final static native int eUPnPViewTypePlaylist_get();
  public final static native int eUPnPViewTypeAlbum_get();
  public final static native int eUPnPViewTypeArtist_get();
  public final static native int eUPnPClassUnknown_get();
  public final static native int eUPnPClassContainer_get();
  public final static native int eUPnPClassTrack_get();
  public final static native int eUPnPClassPlaylist_get();
  public final static native int eUPnPClassAlbum_get();
  public final static native int eUPnPClassArtist_get();
  public final static native int eUPnPClassGenre_get();
  public final static native int eITypeUnknown_get();
  public final static native int eITypeAlbum_get();
  public final static native int eITypeArtist_get();
  public final static native int eITypeGenre_get();
  public final static native int eItypeTrack_get();
  public final static native int eITypeFeed_get();
  public final static native int eITypeEpisode_get();
  public final static native int eITypeNetwork_get();
  public final static native int eITypePlaylist_get();
  public final static native int eITypeListOfAlbums_get();
  public final static native int eITypeListOfArtists_get();
  public final static native int eITypeListOfGenres_get();
  public final static native int eITypeListOfRadioStations_get();
  public final static native int eITypeListOfPodcastFeeds_get();
  public final static native int eITypeListOfPlaylists_get();
  public final static native int eITypeRadio_get();
  public final static native int eITypeProgram_get();
  public final static native int eSTypeUnknown_get();
  public final static native int eSTypeTidal_get();
  public final static native int eSTypeQobuz_get();
  public final static native int eSTypeHighresaudio_get();
  public final static native int eSTypeAirableRadios_get();
  public final static native int eSTypeAirablePodcasts_get();
  public final static native int eSTypeDeezer_get();
  public final static native int eEditTypeNone_get();
  public final static native int eEditTypeString_get();
  public final static native int eEditTypeNumber_get();
  public final static native int eEditTypeCheckBox_get();
  public final static native int eEditTypeSlider_get();
  public final static native int eEditTypeRadioBox_get();
  public final static native int eEditTypeIPAddress_get();
  public final static native int eEditTypePassword_get();
  public final static native int eEditTypeExecute_get();
  /**
   * The eAttr getters return ints while RowEntry attrMask is a long, so checks between the two
   * widen the int first.
   */
  public final static native int eAttrUnknown_get();
  public final static native int eAttrHeader_get();
  public final static native int eAttrBrowsable_get();
  public final static native int eAttrCtxMenu_get();
  public final static native int eAttrPlayable_get();
  public final static native int eAttrInvokable_get();
  public final static native int eAttrQuery_get();
  public final static native int eAttrEditable_get();
  public final static native int eAttrDisabled_get();
  public final static native int eAttrText_get();
  /**
   * Each item-icon value is read through its own JNI call, so code that needs many of them
   * repeatedly crosses into native code once per read; reading each value once and keeping it
   * avoids that.
   */
  public final static native int eItemIconNone_get();
  public final static native int eItemIconAUXAnalogJack_get();
  public final static native int eItemIconAUXAnalogPhono_get();
  public final static native int eItemIconAUXAnalogRCA_get();
  public final static native int eItemIconAUXAnalogBalanced_get();
  public final static native int eItemIconAUXDigitalCoax_get();
  public final static native int eItemIconAUXDigitalAES_get();
  public final static native int eItemIconAUXDigitalToslink_get();
  public final static native int eItemIconUSB_get();
  public final static native int eItemIconTV_get();
  public final static native int eItemIconIPod_get();
  public final static native int eItemIconBluetooth_get();
  public final static native int eItemIconAirPlay_get();
  public final static native int eItemIconFolder_get();
  public final static native int eItemIconTidal_get();
  public final static native int eItemIconQobuz_get();
  public final static native int eItemIconAirable_get();
  public final static native int eItemIconSpotify_get();
  public final static native int eItemIconDeezer_get();
  public final static native int eItemIconRhapsody_get();
  public final static native int eItemIconNapster_get();
  public final static native int eItemIconAmazonMusic_get();
  public final static native int eItemIconLibrary_get();
  public final static native int eItemIconPlaylist_get();
  public final static native int eItemIconRadio_get();
  public final static native int eItemIconFavorites_get();
  public final static native int eItemIconHistory_get();
  public final static native int eItemIconSearch_get();
  public final static native int eItemIconPresets_get();
  public final static native int eItemIconFeatured_get();
  public final static native int eItemIconNew_get();
  public final static native int eItemIconMyMusic_get();
  public final static native int eItemIconPlaylists_get();
  public final static native int eItemIconUser_get();
  public final static native int eItemIconPurchases_get();
  public final static native int eItemIconGenre_get();
  public final static native int eItemIconLanguage_get();
  public final static native int eItemIconSocial_get();
  public final static native int eItemIconTheme_get();
  public final static native int eItemIconMood_get();
  public final static native int eItemIconPopular_get();
  public final static native int eItemIconRising_get();
  public final static native int eItemIconCharts_get();
  public final static native int eItemIconFilter_get();
  public final static native int eItemIconSelection_get();
  public final static native int eItemIconReleases_get();
  public final static native int eItemIconHome_get();
  public final static native int eItemIconCheckbox_get();
  public final static native int eItemIconHelp_get();
  public final static native int eItemIconIRadio_get();
  public final static native int eItemIconFMRadio_get();
  public final static native int eItemIconDABRadio_get();
  public final static native int eItemIconMultiroom_get();
  public final static native int eItemIconAlbum_get();
  public final static native int eItemIconArtist_get();
  public final static native int eItemIconFolderTracks_get();
  public final static native int eItemIconTrack_get();
  public final static native int eItemIconEpisode_get();
  public final static native int eItemIconRecentlyPlayed_get();
  public final static native int eItemIconRecommendation_get();
  public final static native int eItemIconFeed_get();
  public final static native int eItemIconPlay_get();
  public final static native int eItemIconTop_get();
  public final static native int eItemIconDiscover_get();
  public final static native int eItemIconTrending_get();
  public final static native int eItemIconPicture_get();
  public final static native int eItemIconVideo_get();
  public final static native int eItemIconAudio_get();
  public final static native int eItemIconHighQuality_get();
  public final static native int eItemIconAudiophile_get();
  public final static native int eItemIconLocation_get();
  public final static native int eItemIconLabel_get();
  public final static native int eItemIconRadioFolder_get();
  public final static native int eItemIconNetwork_get();
  public final static native int eItemIconLineIn_get();
  public final static native int eItemIconUSBAudio_get();
  public final static native int eItemIconSirius_get();
  public final static native int eItemIconSettings_get();
  public final static native int eItemIconLocal_get();
  public final static native int eItemIconHourglass_get();
  public final static native int eItemIconSamba_get();
  public final static native int eItemIconCDRom_get();
  public final static native int eItemIconUPNP_get();
  public final static native int eItemIconPandora_get();
  public final static native int eItemIconLogout_get();
  public final static native int eItemIconOnlineServiceFavorites_get();
  public final static native int eItemIconTuneIn_get();
  public final static native int eItemIconProgram_get();
  public final static native int eItemIconHighresaudio_get();
  public final static native int eItemIconFlickr_get();
  public final static native int eItemIconCount_get();
  public final static native int eSetRepeat_get();
  public final static native int eSetRandom_get();
  public final static native int ePlay_get();
  public final static native int eStop_get();
  public final static native int ePause_get();
  public final static native int eNext_get();
  public final static native int ePrevious_get();
  public final static native int eScanDec_get();
  public final static native int eScanInc_get();
  /**
   * The eControl getters return ints, while PlayStatus availableControls is a long, so comparisons
   * between them widen the int.
   */
  public final static native int eControlNone_get();
  public final static native int eControlShuffle_get();
  public final static native int eControlRepeatOne_get();
  public final static native int eControlRepeatAll_get();
  public final static native int eControlShuffleRepeatAll_get();
  public final static native int eControlPause_get();
  public final static native int eControlNext_get();
  public final static native int eControlPrevious_get();
  public final static native int eControlLike_get();
  public final static native int eControlDislike_get();
  public final static native int eControlSeekTime_get();
  public final static native int eControlSeekTrack_get();
  public final static native int ePlaySourceUnknown_get();
  public final static native int ePlaySourceCD_get();
  public final static native int ePlaySourceTV_get();
  public final static native int ePlaySourceUPnP_get();
  public final static native int ePlaySourceAUX_get();
  public final static native int ePlaySourceAUX_Jack_get();
  public final static native int ePlaySourceAUX_Phono_get();
  public final static native int ePlaySourceAUX_RCA_get();
  public final static native int ePlaySourceAUX_Coax_get();
  public final static native int ePlaySourceAUX_Toslink_get();
  public final static native int ePlaySourceTidal_get();
  public final static native int ePlaySourceQobuz_get();
  public final static native int ePlaySourceSpotify_get();
  public final static native int ePlaySourceDeezer_get();
  public final static native int ePlaySourceNapster_get();
  public final static native int ePlaySourceRhapsody_get();
  public final static native int ePlaySourceAmazonmusic_get();
  public final static native int ePlaySourceAirplay_get();
  public final static native int ePlaySourceAirable_get();
  public final static native int ePlaySourceAirableRadio_get();
  public final static native int ePlaySourceAirablePodcast_get();
  public final static native int ePlaySourceRoon_get();
  public final static native int ePlaySourceBluetooth_get();
  public final static native int ePlaySourceHighresaudio_get();
  public final static native int ePlaySourceUSB_get();
  public final static native int ePlaySourceAVAH_HDMI_get();
  public final static native int ePlaySourceAVAH_DigitalinOptical_get();
  public final static native int ePlaySourceAVAH_DigitalinCoax_get();
  public final static native int ePlaySourceAVAH_DigitalinAES_get();
  public final static native int ePlaySourceAVAH_AnaloginJack_get();
  public final static native int ePlaySourceAVAH_AnaloginPhono_get();
  public final static native int ePlaySourceAVAH_AnaloginRCA_get();
  public final static native int ePlaySourceAVAH_AnaloginBalance_get();
  public final static native int ePlaySourceAVAH_USBAudio_get();
  public final static native int ePlaySourceAVAH_RadioDAB_get();
  public final static native int ePlaySourceAVAH_RadioFM_get();
  public final static native int ePlaySourceAVAH_BTAudio_get();
  public final static native int ePlaySourceAVAH_AudioCD_get();
  /**
   * PlayStatus playState is a raw int field, so these values are what it is compared against when
   * no enum mapping is applied.
   */
  public final static native int ePlayStateUndefined_get();
  public final static native int ePlayStatePlay_get();
  public final static native int ePlayStatePause_get();
  public final static native int ePlayStateStop_get();
  public final static native int ePlayStateScanInc_get();
  public final static native int ePlayStateScanDec_get();
  public final static native int ePlayStateTransition_get();
  public final static native int ePlayStateTrackStopped_get();
  public final static native int eRandomDisabled_get();
  public final static native int eRandomEnabled_get();
  public final static native int eRepeatUndefined_get();
  public final static native int eRepeatOne_get();
  public final static native int eRepeatAll_get();
  public final static native int eRepeatNone_get();
  /**
   * getConnectionState returns a raw int, so it is compared against these two getters.
   */
  public final static native int eStateConnected_get();
  public final static native int eStateDisconnected_get();
  public final static native int eTypeUndefined_get();
  public final static native int eTypeBrowse_get();
  public final static native int eTypePlay_get();
  public final static native int eTypeContextMenu_get();
  public final static native int eTypeMessage_get();
  public final static native int eTypeAlert_get();
  public final static native int eTypeTransition_get();
  public final static native int eAddItemAfterCurrent_get();
  public final static native int eAddItemNow_get();
  public final static native int eAddItemAppend_get();
  /**
   * These standby values are the ints that onStandbyChanged converts with StandbyState.swigToEnum
   * before the observer sees them.
   */
  public final static native int eStandbyStateUndefined_get();
  public final static native int eStandbyStateOffline_get();
  public final static native int eStandbyStateOnline_get();
  public final static native int eStandbyStateNetworkStandby_get();
  public final static native int eStandbyModeUndefined_get();
  public final static native int eStandbyModeNone_get();
  public final static native int eStandbyModeStandby_get();
  public final static native int eStandbyModeNetworkStandby_get();
  /**
   * The language values are the ints that getLanguage returns raw and that onLanguageChanged
   * converts through Language.swigToEnum.
   */
  public final static native int eLanguageUnknown_get();
  public final static native int eLanguageEnglish_get();
  public final static native int eLanguageGerman_get();
  /**
   * MediaData and PlayStatus both hold mimeType as an int, so these are the values those fields
   * are read against.
   */
  public final static native int eMimeType_None_get();
  public final static native int eMimeType_Unknown_get();
  public final static native int eMimeType_Mp3_get();
  public final static native int eMimeType_Mp4_get();
  public final static native int eMimeType_Flac_get();
  public final static native int eMimeType_Aiff_get();
  public final static native int eMimeType_Wav_get();
  public final static native int eMimeType_Ogg_get();
  public final static native int eMimeType_Wma_get();
  public final static native int eMimeType_Aac_get();
  public final static native int eMimeType_M3U_get();
  public final static native int eMimeType_Alac_get();
  public final static native int eMimeType_Pcm_get();
  public final static native int eMimeType_Cnt_get();

  // Director upcalls invoked from native code
  public static void SwigDirector_RemoteBrowserObserver_onClientDisconnected(RemoteBrowserObserver jself) {
    // Native code calls this static method with the Java observer it was director-connected to,
    // and the call is forwarded unchanged. Native code finds these upcalls by name and JNI
    // signature, so renaming one or changing its parameters breaks the callback path without any
    // Java compile error.
    jself.onClientDisconnected();
  }
  public static void SwigDirector_RemoteBrowserObserver_onViewTypeChanged(RemoteBrowserObserver jself, int viewType) {
    // Int values are turned into Java enum constants with swigToEnum before the observer sees
    // them; in SWIG's enum classes an int with no matching constant makes swigToEnum throw
    // IllegalArgumentException, which then surfaces inside this native upcall rather than reaching
    // the observer.
    jself.onViewTypeChanged(ViewType.swigToEnum(viewType));
  }
  public static void SwigDirector_RemoteBrowserObserver_onViewChanged(RemoteBrowserObserver jself) {
    jself.onViewChanged();
  }
  public static void SwigDirector_RemoteBrowserObserver_onContextMenuViewChanged(RemoteBrowserObserver jself) {
    jself.onContextMenuViewChanged();
  }
  public static void SwigDirector_RemoteBrowserObserver_onContainerContentChanged(RemoteBrowserObserver jself, String path) {
    jself.onContainerContentChanged(path);
  }
  public static void SwigDirector_RemoteBrowserObserver_onPlayStatusChanged(RemoteBrowserObserver jself, long status) {
    // The native PlayStatus address is wrapped in a new proxy with ownership false, so the proxy
    // never frees the native object; the native side keeps it, and an observer holding the proxy
    // after the callback relies on that object still existing.
    jself.onPlayStatusChanged(new PlayStatus(status, false));
  }
  public static void SwigDirector_RemoteBrowserObserver_onPlayTimeChanged(RemoteBrowserObserver jself, int playTime) {
    jself.onPlayTimeChanged(playTime);
  }
  public static void SwigDirector_RemoteBrowserObserver_onVolumeStatusChanged(RemoteBrowserObserver jself, long status) {
    // VolumeStatus is wrapped the same way with ownership false: the proxy reads the native object
    // in place and does not release it.
    jself.onVolumeStatusChanged(new VolumeStatus(status, false));
  }
  public static void SwigDirector_RemoteBrowserObserver_onVolumeLimitChanged(RemoteBrowserObserver jself, double limit) {
    jself.onVolumeLimitChanged(limit);
  }
  public static void SwigDirector_RemoteBrowserObserver_onMuteChanged(RemoteBrowserObserver jself, boolean mute) {
    jself.onMuteChanged(mute);
  }
  public static void SwigDirector_RemoteBrowserObserver_onStandbyChanged(RemoteBrowserObserver jself, int state) {
    // The standby state arrives as an int and reaches the observer as a StandbyState; the same
    // swigToEnum rule for unknown values applies.
    jself.onStandbyChanged(StandbyState.swigToEnum(state));
  }
  public static void SwigDirector_RemoteBrowserObserver_onStandbyModeChanged(RemoteBrowserObserver jself, int mode) {
    jself.onStandbyModeChanged(StandbyMode.swigToEnum(mode));
  }
  public static void SwigDirector_RemoteBrowserObserver_onRepeatChanged(RemoteBrowserObserver jself, int mode) {
    jself.onRepeatChanged(RepeatMode.swigToEnum(mode));
  }
  public static void SwigDirector_RemoteBrowserObserver_onShuffleChanged(RemoteBrowserObserver jself, int mode) {
    // Shuffle changes reach the observer as a RandomMode built from the int, not as a separate
    // shuffle enum.
    jself.onShuffleChanged(RandomMode.swigToEnum(mode));
  }
  public static void SwigDirector_RemoteBrowserObserver_onLanguageChanged(RemoteBrowserObserver jself, int language) {
    jself.onLanguageChanged(Language.swigToEnum(language));
  }
  public static void SwigDirector_RemoteBrowserObserver_onTunnelDataChanged(RemoteBrowserObserver jself, String data) {
    // Tunnel data arrives as a Java String already converted by JNI and is forwarded without
    // parsing.
    jself.onTunnelDataChanged(data);
  }
  public static void SwigDirector_RemoteBrowserObserver_onOpenApp(RemoteBrowserObserver jself, String app) {
    jself.onOpenApp(app);
  }
  public static void SwigDirector_RemoteBrowserObserver_openLinkOnController(RemoteBrowserObserver jself, String link, boolean flag) {
    // Both the link String and the boolean flag are forwarded as received; their meaning is left
    // to the observer's implementation.
    jself.openLinkOnController(link, flag);
  }

  /**
   * swig_module_init is the native setup routine for this module, run once from the static
   * initializer.
   */
  private final static native void swig_module_init();
  static {
    // This runs when the class is initialized; since the class itself never loads a library, the
    // native library must already be loaded by then, or this first native call throws
    // UnsatisfiedLinkError.
    swig_module_init();
  }
}
