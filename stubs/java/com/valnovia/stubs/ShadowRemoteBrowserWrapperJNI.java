// Stand-in for the native library behind RemoteBrowserWrapperJNI: every native the proxies declare,
// on the stand-in heap (Heap) and the stand-in players (StubBrowser, StubDevice). Enum values count
// from 0 in declaration order; RowEntryAttributes and Control are bit flags.
// One method per native, in declaration order; the RemoteBrowser_* natives go to StubBrowser.
package com.valnovia.stubs;

import com.valnovia.remotebrowser.Alert;
import com.valnovia.remotebrowser.ContextMenu;
import com.valnovia.remotebrowser.EditEnum;
import com.valnovia.remotebrowser.EditSlider;
import com.valnovia.remotebrowser.EnumValue;
import com.valnovia.remotebrowser.EnumValueVector;
import com.valnovia.remotebrowser.FirmwareVersion;
import com.valnovia.remotebrowser.IntVector;
import com.valnovia.remotebrowser.ListInfo;
import com.valnovia.remotebrowser.MediaData;
import com.valnovia.remotebrowser.Message;
import com.valnovia.remotebrowser.MqaInfo;
import com.valnovia.remotebrowser.PlayStatus;
import com.valnovia.remotebrowser.RemoteBrowser;
import com.valnovia.remotebrowser.RemoteBrowserObserver;
import com.valnovia.remotebrowser.RemoteBrowserWrapperJNI;
import com.valnovia.remotebrowser.RowEntry;
import com.valnovia.remotebrowser.RowEntryVector;
import com.valnovia.remotebrowser.StringVector;
import com.valnovia.remotebrowser.VolumeStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A Robolectric shadow that stands in for the native side of RemoteBrowserWrapperJNI, so the proxy
 * classes can run in JVM tests without the native library. The static block registers, for each
 * data type, its field names with default values, and for each vector type its element type, on
 * the shared Heap. Most natives then turn a handle into a Heap object and read, write, copy or
 * clear named fields, or change the element list of a vector. The RemoteBrowser natives look up
 * the StubBrowser registered for the handle and forward to it, except a group that returns a fixed
 * false or "" or does nothing. The enum getters return fixed numbers.
 */
@Implements(value = RemoteBrowserWrapperJNI.class, isInAndroidSdk = false)
public class ShadowRemoteBrowserWrapperJNI {

  static {
    Heap.field("ContextMenu", "title", "");
    Heap.field("ContextMenu", "numItems", 0);
    Heap.field("ContextMenu", "depth", 0);
    Heap.field("EnumValue", "path", "");
    Heap.field("EnumValue", "title", "");
    Heap.field("EnumValue", "value", "");
    Heap.field("EnumValue", "valueJson", "");
    Heap.field("EnumValue", "units", "");
    Heap.vector("EnumValueVector", "EnumValue");
    Heap.field("EditSlider", "min", 0.0);
    Heap.field("EditSlider", "max", 0.0);
    Heap.field("EditSlider", "step", 0.0);
    Heap.field("EditSlider", "units", "");
    Heap.field("EditSlider", "immediateUpdate", false);
    Heap.field("EditEnum", "selected", "");
    Heap.field("EditEnum", "values", new Heap.Member("EnumValueVector"));
    Heap.vector("IntVector", Integer.class);
    Heap.field("VolumeStatus", "minVolume", 0);
    Heap.field("VolumeStatus", "maxVolume", 0);
    Heap.field("VolumeStatus", "volumeStep", 0);
    Heap.field("VolumeStatus", "currentVolume", 0);
    Heap.field("FirmwareVersion", "s810", "");
    Heap.field("FirmwareVersion", "audioHostAvailable", false);
    Heap.field("FirmwareVersion", "audioHost", "");
    Heap.field("Alert", "alertId", "");
    Heap.field("Alert", "captionText", "");
    Heap.field("Alert", "alertItems", new Heap.Member("RowEntryVector"));
    Heap.field("MqaInfo", "creatorId", 0);
    Heap.field("MqaInfo", "customRateUsed", false);
    Heap.field("MqaInfo", "fullStringMqaInfo", "");
    Heap.field("MqaInfo", "originalSampleRateCustom", "");
    Heap.field("MqaInfo", "originalSampleRate", 0);
    Heap.field("MqaInfo", "outputSampleRate", 0);
    Heap.field("MqaInfo", "state", "");
    Heap.field("PlayStatus", "iType", 0);
    Heap.field("PlayStatus", "sType", 0);
    Heap.field("PlayStatus", "playState", 0);
    Heap.field("PlayStatus", "random", 0);
    Heap.field("PlayStatus", "repeat", 0);
    Heap.field("PlayStatus", "objectId", "");
    Heap.field("PlayStatus", "contextPath", "");
    Heap.field("PlayStatus", "playPath", "");
    Heap.field("PlayStatus", "availableControls", 0L);
    Heap.field("PlayStatus", "codec", "");
    Heap.field("PlayStatus", "bitrate", 0);
    Heap.field("PlayStatus", "bps", 0);
    Heap.field("PlayStatus", "samplerate", 0);
    Heap.field("PlayStatus", "channels", 0);
    Heap.field("PlayStatus", "mimeType", 0);
    Heap.field("PlayStatus", "uri", "");
    Heap.field("PlayStatus", "playTime", 0);
    Heap.field("PlayStatus", "trackTime", 0);
    Heap.field("PlayStatus", "queueIndex", 0);
    Heap.field("PlayStatus", "queueLength", 0);
    Heap.field("PlayStatus", "title", "");
    Heap.field("PlayStatus", "performers", "");
    Heap.field("PlayStatus", "longDescription", "");
    Heap.field("PlayStatus", "metaAlbumartUrl", "");
    Heap.field("PlayStatus", "metaAlbum", "");
    Heap.field("PlayStatus", "metaArtist", "");
    Heap.field("PlayStatus", "metaTitle", "");
    Heap.field("PlayStatus", "metaType", "");
    Heap.field("PlayStatus", "liveStream", false);
    Heap.field("PlayStatus", "source", 0);
    Heap.field("PlayStatus", "playContainerPath", "");
    Heap.field("PlayStatus", "serviceName", "");
    Heap.field("PlayStatus", "releaseDate", "");
    Heap.field("PlayStatus", "mqaInfo", new Heap.Member("MqaInfo"));
    Heap.field("Message", "messageId", "");
    Heap.field("Message", "captionText", "");
    Heap.field("Message", "messageText", "");
    Heap.field("MediaData", "title", "");
    Heap.field("MediaData", "artist", "");
    Heap.field("MediaData", "album", "");
    Heap.field("MediaData", "playUri", "");
    Heap.field("MediaData", "albumArtUri", "");
    Heap.field("MediaData", "codec", "");
    Heap.field("MediaData", "mimeTypeStr", "");
    Heap.field("MediaData", "mimeType", 0);
    Heap.vector("RowEntryVector", "RowEntry");
    Heap.field("ListInfo", "title", "");
    Heap.field("ListInfo", "description", "");
    Heap.field("ListInfo", "path", "");
    Heap.field("ListInfo", "albumArtUri", "");
    Heap.field("ListInfo", "parentTitle", "");
    Heap.field("ListInfo", "searchTitles", new Heap.Member("StringVector"));
    Heap.field("ListInfo", "contextMenuPath", "");
    Heap.field("ListInfo", "depth", 0);
    Heap.field("ListInfo", "numItems", 0);
    Heap.field("ListInfo", "playable", false);
    Heap.field("ListInfo", "itemIcon", 0);
    Heap.field("ListInfo", "sType", 0);
    Heap.field("ListInfo", "iType", 0);
    Heap.field("ListInfo", "selectionHint", 0);
    Heap.field("ListInfo", "upnpViewType", 0);
    Heap.field("ListInfo", "upnpClass", 0);
    Heap.field("ListInfo", "releaseDate", "");
    Heap.field("ListInfo", "adjustedAlbumArtHeight", 0);
    Heap.field("ListInfo", "adjustedAlbumArtWidth", 0);
    Heap.field("ListInfo", "adjustedAlbumArtUrl", "");
    Heap.field("RowEntry", "name", "");
    Heap.field("RowEntry", "attrMask", 0L);
    Heap.field("RowEntry", "editData", "");
    Heap.field("RowEntry", "editEnum", new Heap.Member("EditEnum"));
    Heap.field("RowEntry", "editSlider", new Heap.Member("EditSlider"));
    Heap.field("RowEntry", "mediaData", new Heap.Member("MediaData"));
    Heap.field("RowEntry", "editType", 0);
    Heap.field("RowEntry", "sType", 0);
    Heap.field("RowEntry", "iType", 0);
    Heap.field("RowEntry", "upnpClass", 0);
    Heap.field("RowEntry", "itemIcon", 0);
    Heap.field("RowEntry", "itemPath", "");
    Heap.field("RowEntry", "description", "");
    Heap.field("RowEntry", "units", "");
    Heap.field("RowEntry", "adjustedAlbumArtHeight", 0);
    Heap.field("RowEntry", "adjustedAlbumArtWidth", 0);
    Heap.field("RowEntry", "adjustedAlbumArtUrl", "");
    Heap.vector("StringVector", String.class);
  }

  @Implementation protected static void delete_ContextMenu(long a1) { Heap.free(a1); }
  @Implementation protected static long new_ContextMenu() { return Heap.create("ContextMenu").handle; }
  @Implementation protected static String ContextMenu__title_get(long a1, ContextMenu o1) { return (String) Heap.obj(a1).get("title"); }
  @Implementation protected static void ContextMenu__title_set(long a1, ContextMenu o1, String a2) { Heap.obj(a1).set("title", a2); }
  @Implementation protected static int ContextMenu__numItems_get(long a1, ContextMenu o1) { return (int) Heap.obj(a1).get("numItems"); }
  @Implementation protected static void ContextMenu__numItems_set(long a1, ContextMenu o1, int a2) { Heap.obj(a1).set("numItems", a2); }
  @Implementation protected static int ContextMenu__depth_get(long a1, ContextMenu o1) { return (int) Heap.obj(a1).get("depth"); }
  @Implementation protected static void ContextMenu__depth_set(long a1, ContextMenu o1, int a2) { Heap.obj(a1).set("depth", a2); }
  @Implementation protected static void ContextMenu_clear(long a1, ContextMenu o1) { Heap.clear(Heap.obj(a1)); }
  @Implementation protected static void delete_EnumValue(long a1) { Heap.free(a1); }
  @Implementation protected static long new_EnumValue__SWIG_0() { return Heap.create("EnumValue").handle; }
  @Implementation protected static long new_EnumValue__SWIG_1(long a1, EnumValue o1) { return Heap.copyOf(Heap.obj(a1)).handle; }
  @Implementation protected static String EnumValue__path_get(long a1, EnumValue o1) { return (String) Heap.obj(a1).get("path"); }
  @Implementation protected static void EnumValue__path_set(long a1, EnumValue o1, String a2) { Heap.obj(a1).set("path", a2); }
  @Implementation protected static String EnumValue__title_get(long a1, EnumValue o1) { return (String) Heap.obj(a1).get("title"); }
  @Implementation protected static void EnumValue__title_set(long a1, EnumValue o1, String a2) { Heap.obj(a1).set("title", a2); }
  @Implementation protected static String EnumValue__value_get(long a1, EnumValue o1) { return (String) Heap.obj(a1).get("value"); }
  @Implementation protected static void EnumValue__value_set(long a1, EnumValue o1, String a2) { Heap.obj(a1).set("value", a2); }
  @Implementation protected static String EnumValue__valueJson_get(long a1, EnumValue o1) { return (String) Heap.obj(a1).get("valueJson"); }
  @Implementation protected static void EnumValue__valueJson_set(long a1, EnumValue o1, String a2) { Heap.obj(a1).set("valueJson", a2); }
  @Implementation protected static String EnumValue__units_get(long a1, EnumValue o1) { return (String) Heap.obj(a1).get("units"); }
  @Implementation protected static void EnumValue__units_set(long a1, EnumValue o1, String a2) { Heap.obj(a1).set("units", a2); }
  @Implementation protected static long EnumValue_assign(long a1, EnumValue o1, long a2, EnumValue o2) { Heap.assign(Heap.obj(a1), Heap.obj(a2)); return a1; }
  @Implementation protected static void EnumValue_clear(long a1, EnumValue o1) { Heap.clear(Heap.obj(a1)); }
  @Implementation protected static long new_EnumValueVector__SWIG_0() { return Heap.create("EnumValueVector").handle; }
  @Implementation protected static long new_EnumValueVector__SWIG_1(long a1, EnumValueVector o1) { return Heap.copyOf(Heap.obj(a1)).handle; }
  @Implementation protected static long new_EnumValueVector__SWIG_2(int a1, long a2, EnumValue o2) { return Heap.filled("EnumValueVector", a1, a2); }
  /**
   * Returns the current size, unlike the SWIG vector wrapper, whose capacity reports the
   * underlying vector's capacity and can exceed its size after reserve or growth.
   */
  @Implementation protected static long EnumValueVector_capacity(long a1, EnumValueVector o1) { return Heap.size(a1); }
  /**
   * Ignores the requested count, unlike the SWIG vector wrapper, which reserves storage for at
   * least that many elements; capacity here still equals size afterwards.
   */
  @Implementation protected static void EnumValueVector_reserve(long a1, EnumValueVector o1, long a2) { }
  @Implementation protected static boolean EnumValueVector_isEmpty(long a1, EnumValueVector o1) { return Heap.size(a1) == 0; }
  @Implementation protected static void EnumValueVector_clear(long a1, EnumValueVector o1) { Heap.clearVector(a1); }
  @Implementation protected static void EnumValueVector_doAdd__SWIG_0(long a1, EnumValueVector o1, long a2, EnumValue o2) { Heap.add(a1, a2); }
  @Implementation protected static void EnumValueVector_doAdd__SWIG_1(long a1, EnumValueVector o1, int a2, long a3, EnumValue o3) { Heap.insert(a1, a2, a3); }
  @Implementation protected static long EnumValueVector_doGet(long a1, EnumValueVector o1, int a2) { return (long) Heap.at(a1, a2); }
  @Implementation protected static int EnumValueVector_doSize(long a1, EnumValueVector o1) { return Heap.size(a1); }
  @Implementation protected static long EnumValueVector_doRemove(long a1, EnumValueVector o1, int a2) { return (long) Heap.remove(a1, a2); }
  @Implementation protected static void EnumValueVector_doRemoveRange(long a1, EnumValueVector o1, int a2, int a3) { Heap.removeRange(a1, a2, a3); }
  @Implementation protected static long EnumValueVector_doSet(long a1, EnumValueVector o1, int a2, long a3, EnumValue o3) { return (long) Heap.replace(a1, a2, a3); }
  @Implementation protected static void delete_EnumValueVector(long a1) { Heap.free(a1); }
  @Implementation protected static void delete_EditSlider(long a1) { Heap.free(a1); }
  @Implementation protected static long new_EditSlider__SWIG_0() { return Heap.create("EditSlider").handle; }
  @Implementation protected static long new_EditSlider__SWIG_1(long a1, EditSlider o1) { return Heap.copyOf(Heap.obj(a1)).handle; }
  @Implementation protected static double EditSlider__min_get(long a1, EditSlider o1) { return (double) Heap.obj(a1).get("min"); }
  @Implementation protected static void EditSlider__min_set(long a1, EditSlider o1, double a2) { Heap.obj(a1).set("min", a2); }
  @Implementation protected static double EditSlider__max_get(long a1, EditSlider o1) { return (double) Heap.obj(a1).get("max"); }
  @Implementation protected static void EditSlider__max_set(long a1, EditSlider o1, double a2) { Heap.obj(a1).set("max", a2); }
  @Implementation protected static double EditSlider__step_get(long a1, EditSlider o1) { return (double) Heap.obj(a1).get("step"); }
  @Implementation protected static void EditSlider__step_set(long a1, EditSlider o1, double a2) { Heap.obj(a1).set("step", a2); }
  @Implementation protected static String EditSlider__units_get(long a1, EditSlider o1) { return (String) Heap.obj(a1).get("units"); }
  @Implementation protected static void EditSlider__units_set(long a1, EditSlider o1, String a2) { Heap.obj(a1).set("units", a2); }
  @Implementation protected static boolean EditSlider__immediateUpdate_get(long a1, EditSlider o1) { return (boolean) Heap.obj(a1).get("immediateUpdate"); }
  @Implementation protected static void EditSlider__immediateUpdate_set(long a1, EditSlider o1, boolean a2) { Heap.obj(a1).set("immediateUpdate", a2); }
  @Implementation protected static long EditSlider_assign(long a1, EditSlider o1, long a2, EditSlider o2) { Heap.assign(Heap.obj(a1), Heap.obj(a2)); return a1; }
  @Implementation protected static void EditSlider_clear(long a1, EditSlider o1) { Heap.clear(Heap.obj(a1)); }
  @Implementation protected static void delete_EditEnum(long a1) { Heap.free(a1); }
  @Implementation protected static long new_EditEnum__SWIG_0() { return Heap.create("EditEnum").handle; }
  @Implementation protected static long new_EditEnum__SWIG_1(long a1, EditEnum o1) { return Heap.copyOf(Heap.obj(a1)).handle; }
  @Implementation protected static String EditEnum__selected_get(long a1, EditEnum o1) { return (String) Heap.obj(a1).get("selected"); }
  @Implementation protected static void EditEnum__selected_set(long a1, EditEnum o1, String a2) { Heap.obj(a1).set("selected", a2); }
  @Implementation protected static long EditEnum__values_get(long a1, EditEnum o1) { return Heap.obj(a1).member("values").handle; }
  @Implementation protected static void EditEnum__values_set(long a1, EditEnum o1, long a2, EnumValueVector o2) { Heap.obj(a1).set("values", Heap.obj(a2)); }
  @Implementation protected static long EditEnum_assign(long a1, EditEnum o1, long a2, EditEnum o2) { Heap.assign(Heap.obj(a1), Heap.obj(a2)); return a1; }
  @Implementation protected static void EditEnum_clear(long a1, EditEnum o1) { Heap.clear(Heap.obj(a1)); }
  @Implementation protected static void delete_IntVector(long a1) { Heap.free(a1); }
  @Implementation protected static long new_IntVector__SWIG_0() { return Heap.create("IntVector").handle; }
  @Implementation protected static long new_IntVector__SWIG_1(long a1, IntVector o1) { return Heap.copyOf(Heap.obj(a1)).handle; }
  @Implementation protected static long new_IntVector__SWIG_2(int a1, int a2) { return Heap.filled("IntVector", a1, a2); }
  /**
   * As with EnumValueVector, returns the size rather than the vector's real capacity.
   */
  @Implementation protected static long IntVector_capacity(long a1, IntVector o1) { return Heap.size(a1); }
  /**
   * The count is ignored here, whereas the SWIG wrapper reserves storage for it.
   */
  @Implementation protected static void IntVector_reserve(long a1, IntVector o1, long a2) { }
  @Implementation protected static boolean IntVector_isEmpty(long a1, IntVector o1) { return Heap.size(a1) == 0; }
  @Implementation protected static void IntVector_clear(long a1, IntVector o1) { Heap.clearVector(a1); }
  @Implementation protected static void IntVector_doAdd__SWIG_0(long a1, IntVector o1, int a2) { Heap.add(a1, a2); }
  @Implementation protected static void IntVector_doAdd__SWIG_1(long a1, IntVector o1, int a2, int a3) { Heap.insert(a1, a2, a3); }
  @Implementation protected static int IntVector_doGet(long a1, IntVector o1, int a2) { return (int) Heap.at(a1, a2); }
  @Implementation protected static int IntVector_doSize(long a1, IntVector o1) { return Heap.size(a1); }
  @Implementation protected static int IntVector_doRemove(long a1, IntVector o1, int a2) { return (int) Heap.remove(a1, a2); }
  @Implementation protected static void IntVector_doRemoveRange(long a1, IntVector o1, int a2, int a3) { Heap.removeRange(a1, a2, a3); }
  @Implementation protected static int IntVector_doSet(long a1, IntVector o1, int a2, int a3) { return (int) Heap.replace(a1, a2, a3); }
  @Implementation protected static void delete_VolumeStatus(long a1) { Heap.free(a1); }
  @Implementation protected static long new_VolumeStatus() { return Heap.create("VolumeStatus").handle; }
  @Implementation protected static int VolumeStatus__minVolume_get(long a1, VolumeStatus o1) { return (int) Heap.obj(a1).get("minVolume"); }
  @Implementation protected static void VolumeStatus__minVolume_set(long a1, VolumeStatus o1, int a2) { Heap.obj(a1).set("minVolume", a2); }
  @Implementation protected static int VolumeStatus__maxVolume_get(long a1, VolumeStatus o1) { return (int) Heap.obj(a1).get("maxVolume"); }
  @Implementation protected static void VolumeStatus__maxVolume_set(long a1, VolumeStatus o1, int a2) { Heap.obj(a1).set("maxVolume", a2); }
  @Implementation protected static int VolumeStatus__volumeStep_get(long a1, VolumeStatus o1) { return (int) Heap.obj(a1).get("volumeStep"); }
  @Implementation protected static void VolumeStatus__volumeStep_set(long a1, VolumeStatus o1, int a2) { Heap.obj(a1).set("volumeStep", a2); }
  @Implementation protected static int VolumeStatus__currentVolume_get(long a1, VolumeStatus o1) { return (int) Heap.obj(a1).get("currentVolume"); }
  @Implementation protected static void VolumeStatus__currentVolume_set(long a1, VolumeStatus o1, int a2) { Heap.obj(a1).set("currentVolume", a2); }
  @Implementation protected static void VolumeStatus_clear(long a1, VolumeStatus o1) { Heap.clear(Heap.obj(a1)); }
  @Implementation protected static void delete_FirmwareVersion(long a1) { Heap.free(a1); }
  @Implementation protected static long new_FirmwareVersion() { return Heap.create("FirmwareVersion").handle; }
  @Implementation protected static String FirmwareVersion__s810_get(long a1, FirmwareVersion o1) { return (String) Heap.obj(a1).get("s810"); }
  @Implementation protected static void FirmwareVersion__s810_set(long a1, FirmwareVersion o1, String a2) { Heap.obj(a1).set("s810", a2); }
  @Implementation protected static boolean FirmwareVersion__audioHostAvailable_get(long a1, FirmwareVersion o1) { return (boolean) Heap.obj(a1).get("audioHostAvailable"); }
  @Implementation protected static void FirmwareVersion__audioHostAvailable_set(long a1, FirmwareVersion o1, boolean a2) { Heap.obj(a1).set("audioHostAvailable", a2); }
  @Implementation protected static String FirmwareVersion__audioHost_get(long a1, FirmwareVersion o1) { return (String) Heap.obj(a1).get("audioHost"); }
  @Implementation protected static void FirmwareVersion__audioHost_set(long a1, FirmwareVersion o1, String a2) { Heap.obj(a1).set("audioHost", a2); }
  @Implementation protected static void FirmwareVersion_clear(long a1, FirmwareVersion o1) { Heap.clear(Heap.obj(a1)); }
  @Implementation protected static void delete_Alert(long a1) { Heap.free(a1); }
  @Implementation protected static long new_Alert() { return Heap.create("Alert").handle; }
  @Implementation protected static String Alert__alertId_get(long a1, Alert o1) { return (String) Heap.obj(a1).get("alertId"); }
  @Implementation protected static void Alert__alertId_set(long a1, Alert o1, String a2) { Heap.obj(a1).set("alertId", a2); }
  @Implementation protected static String Alert__captionText_get(long a1, Alert o1) { return (String) Heap.obj(a1).get("captionText"); }
  @Implementation protected static void Alert__captionText_set(long a1, Alert o1, String a2) { Heap.obj(a1).set("captionText", a2); }
  @Implementation protected static long Alert__alertItems_get(long a1, Alert o1) { return Heap.obj(a1).member("alertItems").handle; }
  @Implementation protected static void Alert__alertItems_set(long a1, Alert o1, long a2, RowEntryVector o2) { Heap.obj(a1).set("alertItems", Heap.obj(a2)); }
  @Implementation protected static void Alert_clear(long a1, Alert o1) { Heap.clear(Heap.obj(a1)); }
  @Implementation protected static void delete_MqaInfo(long a1) { Heap.free(a1); }
  @Implementation protected static long new_MqaInfo() { return Heap.create("MqaInfo").handle; }
  @Implementation protected static int MqaInfo__creatorId_get(long a1, MqaInfo o1) { return (int) Heap.obj(a1).get("creatorId"); }
  @Implementation protected static void MqaInfo__creatorId_set(long a1, MqaInfo o1, int a2) { Heap.obj(a1).set("creatorId", a2); }
  @Implementation protected static boolean MqaInfo__customRateUsed_get(long a1, MqaInfo o1) { return (boolean) Heap.obj(a1).get("customRateUsed"); }
  @Implementation protected static void MqaInfo__customRateUsed_set(long a1, MqaInfo o1, boolean a2) { Heap.obj(a1).set("customRateUsed", a2); }
  @Implementation protected static String MqaInfo__fullStringMqaInfo_get(long a1, MqaInfo o1) { return (String) Heap.obj(a1).get("fullStringMqaInfo"); }
  @Implementation protected static void MqaInfo__fullStringMqaInfo_set(long a1, MqaInfo o1, String a2) { Heap.obj(a1).set("fullStringMqaInfo", a2); }
  @Implementation protected static String MqaInfo__originalSampleRateCustom_get(long a1, MqaInfo o1) { return (String) Heap.obj(a1).get("originalSampleRateCustom"); }
  @Implementation protected static void MqaInfo__originalSampleRateCustom_set(long a1, MqaInfo o1, String a2) { Heap.obj(a1).set("originalSampleRateCustom", a2); }
  @Implementation protected static int MqaInfo__originalSampleRate_get(long a1, MqaInfo o1) { return (int) Heap.obj(a1).get("originalSampleRate"); }
  @Implementation protected static void MqaInfo__originalSampleRate_set(long a1, MqaInfo o1, int a2) { Heap.obj(a1).set("originalSampleRate", a2); }
  @Implementation protected static int MqaInfo__outputSampleRate_get(long a1, MqaInfo o1) { return (int) Heap.obj(a1).get("outputSampleRate"); }
  @Implementation protected static void MqaInfo__outputSampleRate_set(long a1, MqaInfo o1, int a2) { Heap.obj(a1).set("outputSampleRate", a2); }
  @Implementation protected static String MqaInfo__state_get(long a1, MqaInfo o1) { return (String) Heap.obj(a1).get("state"); }
  @Implementation protected static void MqaInfo__state_set(long a1, MqaInfo o1, String a2) { Heap.obj(a1).set("state", a2); }
  @Implementation protected static void MqaInfo_clear(long a1, MqaInfo o1) { Heap.clear(Heap.obj(a1)); }
  @Implementation protected static void delete_PlayStatus(long a1) { Heap.free(a1); }
  @Implementation protected static long new_PlayStatus() { return Heap.create("PlayStatus").handle; }
  @Implementation protected static int PlayStatus__iType_get(long a1, PlayStatus o1) { return (int) Heap.obj(a1).get("iType"); }
  @Implementation protected static void PlayStatus__iType_set(long a1, PlayStatus o1, int a2) { Heap.obj(a1).set("iType", a2); }
  @Implementation protected static int PlayStatus__sType_get(long a1, PlayStatus o1) { return (int) Heap.obj(a1).get("sType"); }
  @Implementation protected static void PlayStatus__sType_set(long a1, PlayStatus o1, int a2) { Heap.obj(a1).set("sType", a2); }
  @Implementation protected static int PlayStatus__playState_get(long a1, PlayStatus o1) { return (int) Heap.obj(a1).get("playState"); }
  @Implementation protected static void PlayStatus__playState_set(long a1, PlayStatus o1, int a2) { Heap.obj(a1).set("playState", a2); }
  @Implementation protected static int PlayStatus__random_get(long a1, PlayStatus o1) { return (int) Heap.obj(a1).get("random"); }
  @Implementation protected static void PlayStatus__random_set(long a1, PlayStatus o1, int a2) { Heap.obj(a1).set("random", a2); }
  @Implementation protected static int PlayStatus__repeat_get(long a1, PlayStatus o1) { return (int) Heap.obj(a1).get("repeat"); }
  @Implementation protected static void PlayStatus__repeat_set(long a1, PlayStatus o1, int a2) { Heap.obj(a1).set("repeat", a2); }
  @Implementation protected static String PlayStatus__objectId_get(long a1, PlayStatus o1) { return (String) Heap.obj(a1).get("objectId"); }
  @Implementation protected static void PlayStatus__objectId_set(long a1, PlayStatus o1, String a2) { Heap.obj(a1).set("objectId", a2); }
  @Implementation protected static String PlayStatus__contextPath_get(long a1, PlayStatus o1) { return (String) Heap.obj(a1).get("contextPath"); }
  @Implementation protected static void PlayStatus__contextPath_set(long a1, PlayStatus o1, String a2) { Heap.obj(a1).set("contextPath", a2); }
  @Implementation protected static String PlayStatus__playPath_get(long a1, PlayStatus o1) { return (String) Heap.obj(a1).get("playPath"); }
  @Implementation protected static void PlayStatus__playPath_set(long a1, PlayStatus o1, String a2) { Heap.obj(a1).set("playPath", a2); }
  @Implementation protected static long PlayStatus__availableControls_get(long a1, PlayStatus o1) { return (long) Heap.obj(a1).get("availableControls"); }
  @Implementation protected static void PlayStatus__availableControls_set(long a1, PlayStatus o1, long a2) { Heap.obj(a1).set("availableControls", a2); }
  @Implementation protected static String PlayStatus__codec_get(long a1, PlayStatus o1) { return (String) Heap.obj(a1).get("codec"); }
  @Implementation protected static void PlayStatus__codec_set(long a1, PlayStatus o1, String a2) { Heap.obj(a1).set("codec", a2); }
  @Implementation protected static int PlayStatus__bitrate_get(long a1, PlayStatus o1) { return (int) Heap.obj(a1).get("bitrate"); }
  @Implementation protected static void PlayStatus__bitrate_set(long a1, PlayStatus o1, int a2) { Heap.obj(a1).set("bitrate", a2); }
  @Implementation protected static int PlayStatus__bps_get(long a1, PlayStatus o1) { return (int) Heap.obj(a1).get("bps"); }
  @Implementation protected static void PlayStatus__bps_set(long a1, PlayStatus o1, int a2) { Heap.obj(a1).set("bps", a2); }
  @Implementation protected static int PlayStatus__samplerate_get(long a1, PlayStatus o1) { return (int) Heap.obj(a1).get("samplerate"); }
  @Implementation protected static void PlayStatus__samplerate_set(long a1, PlayStatus o1, int a2) { Heap.obj(a1).set("samplerate", a2); }
  @Implementation protected static int PlayStatus__channels_get(long a1, PlayStatus o1) { return (int) Heap.obj(a1).get("channels"); }
  @Implementation protected static void PlayStatus__channels_set(long a1, PlayStatus o1, int a2) { Heap.obj(a1).set("channels", a2); }
  @Implementation protected static int PlayStatus__mimeType_get(long a1, PlayStatus o1) { return (int) Heap.obj(a1).get("mimeType"); }
  @Implementation protected static void PlayStatus__mimeType_set(long a1, PlayStatus o1, int a2) { Heap.obj(a1).set("mimeType", a2); }
  @Implementation protected static String PlayStatus__uri_get(long a1, PlayStatus o1) { return (String) Heap.obj(a1).get("uri"); }
  @Implementation protected static void PlayStatus__uri_set(long a1, PlayStatus o1, String a2) { Heap.obj(a1).set("uri", a2); }
  @Implementation protected static int PlayStatus__playTime_get(long a1, PlayStatus o1) { return (int) Heap.obj(a1).get("playTime"); }
  @Implementation protected static void PlayStatus__playTime_set(long a1, PlayStatus o1, int a2) { Heap.obj(a1).set("playTime", a2); }
  @Implementation protected static int PlayStatus__trackTime_get(long a1, PlayStatus o1) { return (int) Heap.obj(a1).get("trackTime"); }
  @Implementation protected static void PlayStatus__trackTime_set(long a1, PlayStatus o1, int a2) { Heap.obj(a1).set("trackTime", a2); }
  @Implementation protected static int PlayStatus__queueIndex_get(long a1, PlayStatus o1) { return (int) Heap.obj(a1).get("queueIndex"); }
  @Implementation protected static void PlayStatus__queueIndex_set(long a1, PlayStatus o1, int a2) { Heap.obj(a1).set("queueIndex", a2); }
  @Implementation protected static int PlayStatus__queueLength_get(long a1, PlayStatus o1) { return (int) Heap.obj(a1).get("queueLength"); }
  @Implementation protected static void PlayStatus__queueLength_set(long a1, PlayStatus o1, int a2) { Heap.obj(a1).set("queueLength", a2); }
  @Implementation protected static String PlayStatus__title_get(long a1, PlayStatus o1) { return (String) Heap.obj(a1).get("title"); }
  @Implementation protected static void PlayStatus__title_set(long a1, PlayStatus o1, String a2) { Heap.obj(a1).set("title", a2); }
  @Implementation protected static String PlayStatus__performers_get(long a1, PlayStatus o1) { return (String) Heap.obj(a1).get("performers"); }
  @Implementation protected static void PlayStatus__performers_set(long a1, PlayStatus o1, String a2) { Heap.obj(a1).set("performers", a2); }
  @Implementation protected static String PlayStatus__longDescription_get(long a1, PlayStatus o1) { return (String) Heap.obj(a1).get("longDescription"); }
  @Implementation protected static void PlayStatus__longDescription_set(long a1, PlayStatus o1, String a2) { Heap.obj(a1).set("longDescription", a2); }
  @Implementation protected static String PlayStatus__metaAlbumartUrl_get(long a1, PlayStatus o1) { return (String) Heap.obj(a1).get("metaAlbumartUrl"); }
  @Implementation protected static void PlayStatus__metaAlbumartUrl_set(long a1, PlayStatus o1, String a2) { Heap.obj(a1).set("metaAlbumartUrl", a2); }
  @Implementation protected static String PlayStatus__metaAlbum_get(long a1, PlayStatus o1) { return (String) Heap.obj(a1).get("metaAlbum"); }
  @Implementation protected static void PlayStatus__metaAlbum_set(long a1, PlayStatus o1, String a2) { Heap.obj(a1).set("metaAlbum", a2); }
  @Implementation protected static String PlayStatus__metaArtist_get(long a1, PlayStatus o1) { return (String) Heap.obj(a1).get("metaArtist"); }
  @Implementation protected static void PlayStatus__metaArtist_set(long a1, PlayStatus o1, String a2) { Heap.obj(a1).set("metaArtist", a2); }
  @Implementation protected static String PlayStatus__metaTitle_get(long a1, PlayStatus o1) { return (String) Heap.obj(a1).get("metaTitle"); }
  @Implementation protected static void PlayStatus__metaTitle_set(long a1, PlayStatus o1, String a2) { Heap.obj(a1).set("metaTitle", a2); }
  @Implementation protected static String PlayStatus__metaType_get(long a1, PlayStatus o1) { return (String) Heap.obj(a1).get("metaType"); }
  @Implementation protected static void PlayStatus__metaType_set(long a1, PlayStatus o1, String a2) { Heap.obj(a1).set("metaType", a2); }
  @Implementation protected static boolean PlayStatus__liveStream_get(long a1, PlayStatus o1) { return (boolean) Heap.obj(a1).get("liveStream"); }
  @Implementation protected static void PlayStatus__liveStream_set(long a1, PlayStatus o1, boolean a2) { Heap.obj(a1).set("liveStream", a2); }
  @Implementation protected static int PlayStatus__source_get(long a1, PlayStatus o1) { return (int) Heap.obj(a1).get("source"); }
  @Implementation protected static void PlayStatus__source_set(long a1, PlayStatus o1, int a2) { Heap.obj(a1).set("source", a2); }
  @Implementation protected static String PlayStatus__playContainerPath_get(long a1, PlayStatus o1) { return (String) Heap.obj(a1).get("playContainerPath"); }
  @Implementation protected static void PlayStatus__playContainerPath_set(long a1, PlayStatus o1, String a2) { Heap.obj(a1).set("playContainerPath", a2); }
  @Implementation protected static String PlayStatus__serviceName_get(long a1, PlayStatus o1) { return (String) Heap.obj(a1).get("serviceName"); }
  @Implementation protected static void PlayStatus__serviceName_set(long a1, PlayStatus o1, String a2) { Heap.obj(a1).set("serviceName", a2); }
  @Implementation protected static String PlayStatus__releaseDate_get(long a1, PlayStatus o1) { return (String) Heap.obj(a1).get("releaseDate"); }
  @Implementation protected static void PlayStatus__releaseDate_set(long a1, PlayStatus o1, String a2) { Heap.obj(a1).set("releaseDate", a2); }
  @Implementation protected static long PlayStatus__mqaInfo_get(long a1, PlayStatus o1) { return Heap.obj(a1).member("mqaInfo").handle; }
  @Implementation protected static void PlayStatus__mqaInfo_set(long a1, PlayStatus o1, long a2, MqaInfo o2) { Heap.obj(a1).set("mqaInfo", Heap.obj(a2)); }
  @Implementation protected static void PlayStatus_clear(long a1, PlayStatus o1) { Heap.clear(Heap.obj(a1)); }
  @Implementation protected static void delete_Message(long a1) { Heap.free(a1); }
  @Implementation protected static long new_Message() { return Heap.create("Message").handle; }
  @Implementation protected static String Message__messageId_get(long a1, Message o1) { return (String) Heap.obj(a1).get("messageId"); }
  @Implementation protected static void Message__messageId_set(long a1, Message o1, String a2) { Heap.obj(a1).set("messageId", a2); }
  @Implementation protected static String Message__captionText_get(long a1, Message o1) { return (String) Heap.obj(a1).get("captionText"); }
  @Implementation protected static void Message__captionText_set(long a1, Message o1, String a2) { Heap.obj(a1).set("captionText", a2); }
  @Implementation protected static String Message__messageText_get(long a1, Message o1) { return (String) Heap.obj(a1).get("messageText"); }
  @Implementation protected static void Message__messageText_set(long a1, Message o1, String a2) { Heap.obj(a1).set("messageText", a2); }
  @Implementation protected static void Message_clear(long a1, Message o1) { Heap.clear(Heap.obj(a1)); }
  @Implementation protected static void delete_MediaData(long a1) { Heap.free(a1); }
  @Implementation protected static long new_MediaData__SWIG_0() { return Heap.create("MediaData").handle; }
  @Implementation protected static long new_MediaData__SWIG_1(long a1, MediaData o1) { return Heap.copyOf(Heap.obj(a1)).handle; }
  @Implementation protected static String MediaData__title_get(long a1, MediaData o1) { return (String) Heap.obj(a1).get("title"); }
  @Implementation protected static void MediaData__title_set(long a1, MediaData o1, String a2) { Heap.obj(a1).set("title", a2); }
  @Implementation protected static String MediaData__artist_get(long a1, MediaData o1) { return (String) Heap.obj(a1).get("artist"); }
  @Implementation protected static void MediaData__artist_set(long a1, MediaData o1, String a2) { Heap.obj(a1).set("artist", a2); }
  @Implementation protected static String MediaData__album_get(long a1, MediaData o1) { return (String) Heap.obj(a1).get("album"); }
  @Implementation protected static void MediaData__album_set(long a1, MediaData o1, String a2) { Heap.obj(a1).set("album", a2); }
  @Implementation protected static String MediaData__playUri_get(long a1, MediaData o1) { return (String) Heap.obj(a1).get("playUri"); }
  @Implementation protected static void MediaData__playUri_set(long a1, MediaData o1, String a2) { Heap.obj(a1).set("playUri", a2); }
  @Implementation protected static String MediaData__albumArtUri_get(long a1, MediaData o1) { return (String) Heap.obj(a1).get("albumArtUri"); }
  @Implementation protected static void MediaData__albumArtUri_set(long a1, MediaData o1, String a2) { Heap.obj(a1).set("albumArtUri", a2); }
  @Implementation protected static String MediaData__codec_get(long a1, MediaData o1) { return (String) Heap.obj(a1).get("codec"); }
  @Implementation protected static void MediaData__codec_set(long a1, MediaData o1, String a2) { Heap.obj(a1).set("codec", a2); }
  @Implementation protected static String MediaData__mimeTypeStr_get(long a1, MediaData o1) { return (String) Heap.obj(a1).get("mimeTypeStr"); }
  @Implementation protected static void MediaData__mimeTypeStr_set(long a1, MediaData o1, String a2) { Heap.obj(a1).set("mimeTypeStr", a2); }
  @Implementation protected static int MediaData__mimeType_get(long a1, MediaData o1) { return (int) Heap.obj(a1).get("mimeType"); }
  @Implementation protected static void MediaData__mimeType_set(long a1, MediaData o1, int a2) { Heap.obj(a1).set("mimeType", a2); }
  @Implementation protected static long MediaData_assign(long a1, MediaData o1, long a2, MediaData o2) { Heap.assign(Heap.obj(a1), Heap.obj(a2)); return a1; }
  @Implementation protected static void MediaData_clear(long a1, MediaData o1) { Heap.clear(Heap.obj(a1)); }
  @Implementation protected static void delete_RowEntryVector(long a1) { Heap.free(a1); }
  @Implementation protected static long new_RowEntryVector__SWIG_0() { return Heap.create("RowEntryVector").handle; }
  @Implementation protected static long new_RowEntryVector__SWIG_1(long a1, RowEntryVector o1) { return Heap.copyOf(Heap.obj(a1)).handle; }
  @Implementation protected static long new_RowEntryVector__SWIG_2(int a1, long a2, RowEntry o2) { return Heap.filled("RowEntryVector", a1, a2); }
  /**
   * As with the other vectors, returns the size rather than the vector's real capacity.
   */
  @Implementation protected static long RowEntryVector_capacity(long a1, RowEntryVector o1) { return Heap.size(a1); }
  /**
   * The count is ignored here, whereas the SWIG wrapper reserves storage for it.
   */
  @Implementation protected static void RowEntryVector_reserve(long a1, RowEntryVector o1, long a2) { }
  @Implementation protected static boolean RowEntryVector_isEmpty(long a1, RowEntryVector o1) { return Heap.size(a1) == 0; }
  @Implementation protected static void RowEntryVector_clear(long a1, RowEntryVector o1) { Heap.clearVector(a1); }
  @Implementation protected static void RowEntryVector_doAdd__SWIG_0(long a1, RowEntryVector o1, long a2, RowEntry o2) { Heap.add(a1, a2); }
  @Implementation protected static void RowEntryVector_doAdd__SWIG_1(long a1, RowEntryVector o1, int a2, long a3, RowEntry o3) { Heap.insert(a1, a2, a3); }
  @Implementation protected static long RowEntryVector_doGet(long a1, RowEntryVector o1, int a2) { return (long) Heap.at(a1, a2); }
  @Implementation protected static int RowEntryVector_doSize(long a1, RowEntryVector o1) { return Heap.size(a1); }
  @Implementation protected static long RowEntryVector_doRemove(long a1, RowEntryVector o1, int a2) { return (long) Heap.remove(a1, a2); }
  @Implementation protected static void RowEntryVector_doRemoveRange(long a1, RowEntryVector o1, int a2, int a3) { Heap.removeRange(a1, a2, a3); }
  @Implementation protected static long RowEntryVector_doSet(long a1, RowEntryVector o1, int a2, long a3, RowEntry o3) { return (long) Heap.replace(a1, a2, a3); }
  @Implementation protected static void delete_ListInfo(long a1) { Heap.free(a1); }
  @Implementation protected static long new_ListInfo() { return Heap.create("ListInfo").handle; }
  @Implementation protected static String ListInfo__title_get(long a1, ListInfo o1) { return (String) Heap.obj(a1).get("title"); }
  @Implementation protected static void ListInfo__title_set(long a1, ListInfo o1, String a2) { Heap.obj(a1).set("title", a2); }
  @Implementation protected static String ListInfo__description_get(long a1, ListInfo o1) { return (String) Heap.obj(a1).get("description"); }
  @Implementation protected static void ListInfo__description_set(long a1, ListInfo o1, String a2) { Heap.obj(a1).set("description", a2); }
  @Implementation protected static String ListInfo__path_get(long a1, ListInfo o1) { return (String) Heap.obj(a1).get("path"); }
  @Implementation protected static void ListInfo__path_set(long a1, ListInfo o1, String a2) { Heap.obj(a1).set("path", a2); }
  @Implementation protected static String ListInfo__albumArtUri_get(long a1, ListInfo o1) { return (String) Heap.obj(a1).get("albumArtUri"); }
  @Implementation protected static void ListInfo__albumArtUri_set(long a1, ListInfo o1, String a2) { Heap.obj(a1).set("albumArtUri", a2); }
  @Implementation protected static String ListInfo__parentTitle_get(long a1, ListInfo o1) { return (String) Heap.obj(a1).get("parentTitle"); }
  @Implementation protected static void ListInfo__parentTitle_set(long a1, ListInfo o1, String a2) { Heap.obj(a1).set("parentTitle", a2); }
  @Implementation protected static long ListInfo__searchTitles_get(long a1, ListInfo o1) { return Heap.obj(a1).member("searchTitles").handle; }
  @Implementation protected static void ListInfo__searchTitles_set(long a1, ListInfo o1, long a2, StringVector o2) { Heap.obj(a1).set("searchTitles", Heap.obj(a2)); }
  @Implementation protected static String ListInfo__contextMenuPath_get(long a1, ListInfo o1) { return (String) Heap.obj(a1).get("contextMenuPath"); }
  @Implementation protected static void ListInfo__contextMenuPath_set(long a1, ListInfo o1, String a2) { Heap.obj(a1).set("contextMenuPath", a2); }
  @Implementation protected static int ListInfo__depth_get(long a1, ListInfo o1) { return (int) Heap.obj(a1).get("depth"); }
  @Implementation protected static void ListInfo__depth_set(long a1, ListInfo o1, int a2) { Heap.obj(a1).set("depth", a2); }
  @Implementation protected static int ListInfo__numItems_get(long a1, ListInfo o1) { return (int) Heap.obj(a1).get("numItems"); }
  @Implementation protected static void ListInfo__numItems_set(long a1, ListInfo o1, int a2) { Heap.obj(a1).set("numItems", a2); }
  @Implementation protected static boolean ListInfo__playable_get(long a1, ListInfo o1) { return (boolean) Heap.obj(a1).get("playable"); }
  @Implementation protected static void ListInfo__playable_set(long a1, ListInfo o1, boolean a2) { Heap.obj(a1).set("playable", a2); }
  @Implementation protected static int ListInfo__itemIcon_get(long a1, ListInfo o1) { return (int) Heap.obj(a1).get("itemIcon"); }
  @Implementation protected static void ListInfo__itemIcon_set(long a1, ListInfo o1, int a2) { Heap.obj(a1).set("itemIcon", a2); }
  @Implementation protected static int ListInfo__sType_get(long a1, ListInfo o1) { return (int) Heap.obj(a1).get("sType"); }
  @Implementation protected static void ListInfo__sType_set(long a1, ListInfo o1, int a2) { Heap.obj(a1).set("sType", a2); }
  @Implementation protected static int ListInfo__iType_get(long a1, ListInfo o1) { return (int) Heap.obj(a1).get("iType"); }
  @Implementation protected static void ListInfo__iType_set(long a1, ListInfo o1, int a2) { Heap.obj(a1).set("iType", a2); }
  @Implementation protected static int ListInfo__selectionHint_get(long a1, ListInfo o1) { return (int) Heap.obj(a1).get("selectionHint"); }
  @Implementation protected static void ListInfo__selectionHint_set(long a1, ListInfo o1, int a2) { Heap.obj(a1).set("selectionHint", a2); }
  @Implementation protected static int ListInfo__upnpViewType_get(long a1, ListInfo o1) { return (int) Heap.obj(a1).get("upnpViewType"); }
  @Implementation protected static void ListInfo__upnpViewType_set(long a1, ListInfo o1, int a2) { Heap.obj(a1).set("upnpViewType", a2); }
  @Implementation protected static int ListInfo__upnpClass_get(long a1, ListInfo o1) { return (int) Heap.obj(a1).get("upnpClass"); }
  @Implementation protected static void ListInfo__upnpClass_set(long a1, ListInfo o1, int a2) { Heap.obj(a1).set("upnpClass", a2); }
  @Implementation protected static String ListInfo__releaseDate_get(long a1, ListInfo o1) { return (String) Heap.obj(a1).get("releaseDate"); }
  @Implementation protected static void ListInfo__releaseDate_set(long a1, ListInfo o1, String a2) { Heap.obj(a1).set("releaseDate", a2); }
  @Implementation protected static void ListInfo_clear(long a1, ListInfo o1) { Heap.clear(Heap.obj(a1)); }
  @Implementation protected static int ListInfo__adjustedAlbumArtHeight_get(long a1, ListInfo o1) { return (int) Heap.obj(a1).get("adjustedAlbumArtHeight"); }
  @Implementation protected static void ListInfo__adjustedAlbumArtHeight_set(long a1, ListInfo o1, int a2) { Heap.obj(a1).set("adjustedAlbumArtHeight", a2); }
  @Implementation protected static int ListInfo__adjustedAlbumArtWidth_get(long a1, ListInfo o1) { return (int) Heap.obj(a1).get("adjustedAlbumArtWidth"); }
  @Implementation protected static void ListInfo__adjustedAlbumArtWidth_set(long a1, ListInfo o1, int a2) { Heap.obj(a1).set("adjustedAlbumArtWidth", a2); }
  @Implementation protected static String ListInfo__adjustedAlbumArtUrl_get(long a1, ListInfo o1) { return (String) Heap.obj(a1).get("adjustedAlbumArtUrl"); }
  @Implementation protected static void ListInfo__adjustedAlbumArtUrl_set(long a1, ListInfo o1, String a2) { Heap.obj(a1).set("adjustedAlbumArtUrl", a2); }
  @Implementation protected static String ListInfo_getAlbumArtUrl(long a1, ListInfo o1, int a2, int a3) { String uri = Heap.obj(a1).str("albumArtUri"); return uri.isEmpty() ? "" : uri + "?w=" + a2 + "&h=" + a3; }
  @Implementation protected static void delete_RowEntry(long a1) { Heap.free(a1); }
  @Implementation protected static long new_RowEntry__SWIG_0() { return Heap.create("RowEntry").handle; }
  @Implementation protected static long new_RowEntry__SWIG_1(long a1, RowEntry o1) { return Heap.copyOf(Heap.obj(a1)).handle; }
  @Implementation protected static String RowEntry__name_get(long a1, RowEntry o1) { return (String) Heap.obj(a1).get("name"); }
  @Implementation protected static void RowEntry__name_set(long a1, RowEntry o1, String a2) { Heap.obj(a1).set("name", a2); }
  @Implementation protected static long RowEntry__attrMask_get(long a1, RowEntry o1) { return (long) Heap.obj(a1).get("attrMask"); }
  @Implementation protected static void RowEntry__attrMask_set(long a1, RowEntry o1, long a2) { Heap.obj(a1).set("attrMask", a2); }
  @Implementation protected static String RowEntry__editData_get(long a1, RowEntry o1) { return (String) Heap.obj(a1).get("editData"); }
  @Implementation protected static void RowEntry__editData_set(long a1, RowEntry o1, String a2) { Heap.obj(a1).set("editData", a2); }
  @Implementation protected static long RowEntry__editEnum_get(long a1, RowEntry o1) { return Heap.obj(a1).member("editEnum").handle; }
  @Implementation protected static void RowEntry__editEnum_set(long a1, RowEntry o1, long a2, EditEnum o2) { Heap.obj(a1).set("editEnum", Heap.obj(a2)); }
  @Implementation protected static long RowEntry__editSlider_get(long a1, RowEntry o1) { return Heap.obj(a1).member("editSlider").handle; }
  @Implementation protected static void RowEntry__editSlider_set(long a1, RowEntry o1, long a2, EditSlider o2) { Heap.obj(a1).set("editSlider", Heap.obj(a2)); }
  @Implementation protected static long RowEntry__mediaData_get(long a1, RowEntry o1) { return Heap.obj(a1).member("mediaData").handle; }
  @Implementation protected static void RowEntry__mediaData_set(long a1, RowEntry o1, long a2, MediaData o2) { Heap.obj(a1).set("mediaData", Heap.obj(a2)); }
  @Implementation protected static int RowEntry__editType_get(long a1, RowEntry o1) { return (int) Heap.obj(a1).get("editType"); }
  @Implementation protected static void RowEntry__editType_set(long a1, RowEntry o1, int a2) { Heap.obj(a1).set("editType", a2); }
  @Implementation protected static int RowEntry__sType_get(long a1, RowEntry o1) { return (int) Heap.obj(a1).get("sType"); }
  @Implementation protected static void RowEntry__sType_set(long a1, RowEntry o1, int a2) { Heap.obj(a1).set("sType", a2); }
  @Implementation protected static int RowEntry__iType_get(long a1, RowEntry o1) { return (int) Heap.obj(a1).get("iType"); }
  @Implementation protected static void RowEntry__iType_set(long a1, RowEntry o1, int a2) { Heap.obj(a1).set("iType", a2); }
  @Implementation protected static int RowEntry__upnpClass_get(long a1, RowEntry o1) { return (int) Heap.obj(a1).get("upnpClass"); }
  @Implementation protected static void RowEntry__upnpClass_set(long a1, RowEntry o1, int a2) { Heap.obj(a1).set("upnpClass", a2); }
  @Implementation protected static int RowEntry__itemIcon_get(long a1, RowEntry o1) { return (int) Heap.obj(a1).get("itemIcon"); }
  @Implementation protected static void RowEntry__itemIcon_set(long a1, RowEntry o1, int a2) { Heap.obj(a1).set("itemIcon", a2); }
  @Implementation protected static String RowEntry__itemPath_get(long a1, RowEntry o1) { return (String) Heap.obj(a1).get("itemPath"); }
  @Implementation protected static void RowEntry__itemPath_set(long a1, RowEntry o1, String a2) { Heap.obj(a1).set("itemPath", a2); }
  @Implementation protected static String RowEntry__description_get(long a1, RowEntry o1) { return (String) Heap.obj(a1).get("description"); }
  @Implementation protected static void RowEntry__description_set(long a1, RowEntry o1, String a2) { Heap.obj(a1).set("description", a2); }
  @Implementation protected static String RowEntry__units_get(long a1, RowEntry o1) { return (String) Heap.obj(a1).get("units"); }
  @Implementation protected static void RowEntry__units_set(long a1, RowEntry o1, String a2) { Heap.obj(a1).set("units", a2); }
  @Implementation protected static long RowEntry_assign(long a1, RowEntry o1, long a2, RowEntry o2) { Heap.assign(Heap.obj(a1), Heap.obj(a2)); return a1; }
  @Implementation protected static void RowEntry_clear(long a1, RowEntry o1) { Heap.clear(Heap.obj(a1)); }
  @Implementation protected static int RowEntry__adjustedAlbumArtHeight_get(long a1, RowEntry o1) { return (int) Heap.obj(a1).get("adjustedAlbumArtHeight"); }
  @Implementation protected static void RowEntry__adjustedAlbumArtHeight_set(long a1, RowEntry o1, int a2) { Heap.obj(a1).set("adjustedAlbumArtHeight", a2); }
  @Implementation protected static int RowEntry__adjustedAlbumArtWidth_get(long a1, RowEntry o1) { return (int) Heap.obj(a1).get("adjustedAlbumArtWidth"); }
  @Implementation protected static void RowEntry__adjustedAlbumArtWidth_set(long a1, RowEntry o1, int a2) { Heap.obj(a1).set("adjustedAlbumArtWidth", a2); }
  @Implementation protected static String RowEntry__adjustedAlbumArtUrl_get(long a1, RowEntry o1) { return (String) Heap.obj(a1).get("adjustedAlbumArtUrl"); }
  @Implementation protected static void RowEntry__adjustedAlbumArtUrl_set(long a1, RowEntry o1, String a2) { Heap.obj(a1).set("adjustedAlbumArtUrl", a2); }
  @Implementation protected static String RowEntry_getAlbumArtUrl(long a1, RowEntry o1, int a2, int a3) { String uri = Heap.obj(a1).member("mediaData").str("albumArtUri"); return uri.isEmpty() ? "" : uri + "?w=" + a2 + "&h=" + a3; }
  @Implementation protected static void delete_StringVector(long a1) { Heap.free(a1); }
  @Implementation protected static long new_StringVector__SWIG_0() { return Heap.create("StringVector").handle; }
  @Implementation protected static long new_StringVector__SWIG_1(long a1, StringVector o1) { return Heap.copyOf(Heap.obj(a1)).handle; }
  @Implementation protected static long new_StringVector__SWIG_2(int a1, String a2) { return Heap.filled("StringVector", a1, a2); }
  /**
   * As with the other vectors, returns the size rather than the vector's real capacity.
   */
  @Implementation protected static long StringVector_capacity(long a1, StringVector o1) { return Heap.size(a1); }
  /**
   * The count is ignored here, whereas the SWIG wrapper reserves storage for it.
   */
  @Implementation protected static void StringVector_reserve(long a1, StringVector o1, long a2) { }
  @Implementation protected static boolean StringVector_isEmpty(long a1, StringVector o1) { return Heap.size(a1) == 0; }
  @Implementation protected static void StringVector_clear(long a1, StringVector o1) { Heap.clearVector(a1); }
  @Implementation protected static void StringVector_doAdd__SWIG_0(long a1, StringVector o1, String a2) { Heap.add(a1, a2); }
  @Implementation protected static void StringVector_doAdd__SWIG_1(long a1, StringVector o1, int a2, String a3) { Heap.insert(a1, a2, a3); }
  @Implementation protected static String StringVector_doGet(long a1, StringVector o1, int a2) { return (String) Heap.at(a1, a2); }
  @Implementation protected static int StringVector_doSize(long a1, StringVector o1) { return Heap.size(a1); }
  @Implementation protected static String StringVector_doRemove(long a1, StringVector o1, int a2) { return (String) Heap.remove(a1, a2); }
  @Implementation protected static void StringVector_doRemoveRange(long a1, StringVector o1, int a2, int a3) { Heap.removeRange(a1, a2, a3); }
  @Implementation protected static String StringVector_doSet(long a1, StringVector o1, int a2, String a3) { return (String) Heap.replace(a1, a2, a3); }
  @Implementation protected static void delete_RemoteBrowser(long a1) { ((StubBrowser) Heap.peer(a1)).destroy(); Heap.free(a1); }
  @Implementation protected static long RemoteBrowser_createRemoteBrowser(long a1, RemoteBrowserObserver o1) { return Heap.register("RemoteBrowser", new StubBrowser(o1)); }
  @Implementation protected static boolean RemoteBrowser_connect(long a1, RemoteBrowser o1, String a2, int a3) { return ((StubBrowser) Heap.peer(a1)).connect(a2, a3); }
  @Implementation protected static boolean RemoteBrowser_disconnect(long a1, RemoteBrowser o1, boolean a2, boolean a3) { return ((StubBrowser) Heap.peer(a1)).disconnect(a2, a3); }
  @Implementation protected static boolean RemoteBrowser_cancel(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).cancel(); }
  @Implementation protected static int RemoteBrowser_getConnectionState(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getConnectionState(); }
  @Implementation protected static String RemoteBrowser_getLastError(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getLastError(); }
  @Implementation protected static boolean RemoteBrowser_dislike(long a1, RemoteBrowser o1) { return false; }
  @Implementation protected static boolean RemoteBrowser_like(long a1, RemoteBrowser o1) { return false; }
  @Implementation protected static boolean RemoteBrowser_next(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).next(); }
  @Implementation protected static boolean RemoteBrowser_pause(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).pause(); }
  @Implementation protected static boolean RemoteBrowser_previous(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).previous(); }
  @Implementation protected static boolean RemoteBrowser_setRepeat(long a1, RemoteBrowser o1, int a2) { return ((StubBrowser) Heap.peer(a1)).setRepeat(a2); }
  @Implementation protected static boolean RemoteBrowser_setShuffle(long a1, RemoteBrowser o1, int a2) { return ((StubBrowser) Heap.peer(a1)).setShuffle(a2); }
  @Implementation protected static boolean RemoteBrowser_stop(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).stop(); }
  @Implementation protected static boolean RemoteBrowser_getMessage(long a1, RemoteBrowser o1, long a2, Message o2) { return ((StubBrowser) Heap.peer(a1)).getMessage(a2); }
  @Implementation protected static boolean RemoteBrowser_confirmMessage(long a1, RemoteBrowser o1, long a2, Message o2) { return ((StubBrowser) Heap.peer(a1)).confirmMessage(a2); }
  @Implementation protected static boolean RemoteBrowser_cancelMessage(long a1, RemoteBrowser o1, long a2, Message o2) { return ((StubBrowser) Heap.peer(a1)).cancelMessage(a2); }
  @Implementation protected static boolean RemoteBrowser_invokeQuery(long a1, RemoteBrowser o1, int a2, String a3) { return ((StubBrowser) Heap.peer(a1)).invokeQuery(a2, a3); }
  @Implementation protected static boolean RemoteBrowser_closeAlert(long a1, RemoteBrowser o1, long a2, Alert o2) { return ((StubBrowser) Heap.peer(a1)).closeAlert(a2); }
  @Implementation protected static boolean RemoteBrowser_getAlert(long a1, RemoteBrowser o1, long a2, Alert o2) { return ((StubBrowser) Heap.peer(a1)).getAlert(a2); }
  @Implementation protected static long RemoteBrowser_checkForUpdate(long a1, RemoteBrowser o1, String a2, int a3) { return ((StubBrowser) Heap.peer(a1)).checkForUpdate(a2, a3); }
  @Implementation protected static boolean RemoteBrowser_updateFirmware(long a1, RemoteBrowser o1, String a2, int a3, long a4, FirmwareVersion o4) { return ((StubBrowser) Heap.peer(a1)).updateFirmware(a2, a3, a4); }
  @Implementation protected static boolean RemoteBrowser_browse__SWIG_0(long a1, RemoteBrowser o1, String a2, String a3, int a4, int a5, boolean a6) { return ((StubBrowser) Heap.peer(a1)).browse(a2, a3, a4, a5, a6); }
  @Implementation protected static boolean RemoteBrowser_browse__SWIG_1(long a1, RemoteBrowser o1, String a2, String a3, int a4, int a5) { return ((StubBrowser) Heap.peer(a1)).browse(a2, a3, a4, a5); }
  @Implementation protected static boolean RemoteBrowser_browseItem(long a1, RemoteBrowser o1, int a2) { return ((StubBrowser) Heap.peer(a1)).browseItem(a2); }
  @Implementation protected static boolean RemoteBrowser_browseIntoContextMenu__SWIG_0(long a1, RemoteBrowser o1, int a2) { return ((StubBrowser) Heap.peer(a1)).browseIntoContextMenu(a2); }
  @Implementation protected static boolean RemoteBrowser_browseIntoContextMenu__SWIG_1(long a1, RemoteBrowser o1, String a2, String a3) { return ((StubBrowser) Heap.peer(a1)).browseIntoContextMenu(a2, a3); }
  @Implementation protected static boolean RemoteBrowser_browseParent(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).browseParent(); }
  @Implementation protected static boolean RemoteBrowser_browseContextMenuItem(long a1, RemoteBrowser o1, int a2) { return ((StubBrowser) Heap.peer(a1)).browseContextMenuItem(a2); }
  @Implementation protected static boolean RemoteBrowser_browseContextMenuParent(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).browseContextMenuParent(); }
  @Implementation protected static boolean RemoteBrowser_closeContextMenu(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).closeContextMenu(); }
  @Implementation protected static long RemoteBrowser_getContextMenuItems(long a1, RemoteBrowser o1, int a2, int a3) { return ((StubBrowser) Heap.peer(a1)).getContextMenuItems(a2, a3); }
  @Implementation protected static long RemoteBrowser_getItems(long a1, RemoteBrowser o1, int a2, int a3) { return ((StubBrowser) Heap.peer(a1)).getItems(a2, a3); }
  @Implementation protected static long RemoteBrowser_getListInfo__SWIG_0(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getListInfo(); }
  @Implementation protected static long RemoteBrowser_getListInfo__SWIG_1(long a1, RemoteBrowser o1, String a2) { return ((StubBrowser) Heap.peer(a1)).getListInfo(a2); }
  @Implementation protected static long RemoteBrowser_getRows(long a1, RemoteBrowser o1, long a2, ListInfo o2, int a3, int a4) { return ((StubBrowser) Heap.peer(a1)).getRows(a2, a3, a4); }
  @Implementation protected static int RemoteBrowser_getCurrentContextMenuDepth(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getCurrentContextMenuDepth(); }
  @Implementation protected static int RemoteBrowser_getCurrentDepth(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getCurrentDepth(); }
  @Implementation protected static String RemoteBrowser_getCurrentTitle(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getCurrentTitle(); }
  @Implementation protected static int RemoteBrowser_getNumItems(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getNumItems(); }
  @Implementation protected static String RemoteBrowser_getParentTitle(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getParentTitle(); }
  @Implementation protected static long RemoteBrowser_getSearchTitles(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getSearchTitles(); }
  @Implementation protected static boolean RemoteBrowser_getContextMenu(long a1, RemoteBrowser o1, long a2, ContextMenu o2) { return ((StubBrowser) Heap.peer(a1)).getContextMenu(a2); }
  @Implementation protected static boolean RemoteBrowser_addToFavorites(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).addToFavorites(); }
  @Implementation protected static boolean RemoteBrowser_browseAnchor(long a1, RemoteBrowser o1) { return false; }
  @Implementation protected static boolean RemoteBrowser_browseAndSetAnchor(long a1, RemoteBrowser o1, String a2, int a3, int a4) { return false; }
  @Implementation protected static boolean RemoteBrowser_browseCancel(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).browseCancel(); }
  @Implementation protected static boolean RemoteBrowser_browseFromAnchor(long a1, RemoteBrowser o1, String a2, int a3, int a4) { return false; }
  @Implementation protected static boolean RemoteBrowser_browseItemAndSetAnchor(long a1, RemoteBrowser o1, int a2) { return false; }
  @Implementation protected static boolean RemoteBrowser_browsePlaylists(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).browsePlaylists(); }
  @Implementation protected static boolean RemoteBrowser_browsePlayqueue(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).browsePlayqueue(); }
  @Implementation protected static boolean RemoteBrowser_changeViewType(long a1, RemoteBrowser o1, int a2) { return ((StubBrowser) Heap.peer(a1)).changeViewType(a2); }
  @Implementation protected static boolean RemoteBrowser_goHome(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).goHome(); }
  @Implementation protected static int RemoteBrowser_getLanguage(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getLanguage(); }
  @Implementation protected static long RemoteBrowser_getPlaylistItems(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getPlaylistItems(); }
  @Implementation protected static void RemoteBrowser_subscribeToList(long a1, RemoteBrowser o1, String a2) { ((StubBrowser) Heap.peer(a1)).subscribeToList(a2); }
  @Implementation protected static void RemoteBrowser_unsubscribeFromList(long a1, RemoteBrowser o1, String a2) { ((StubBrowser) Heap.peer(a1)).unsubscribeFromList(a2); }
  @Implementation protected static boolean RemoteBrowser_activateItem__SWIG_0(long a1, RemoteBrowser o1, int a2, String a3) { return false; }
  @Implementation protected static boolean RemoteBrowser_activateItem__SWIG_1(long a1, RemoteBrowser o1, int a2) { return ((StubBrowser) Heap.peer(a1)).activateItem(a2); }
  @Implementation protected static boolean RemoteBrowser_activateItem__SWIG_2(long a1, RemoteBrowser o1, int a2, String a3, String a4) { return false; }
  @Implementation protected static boolean RemoteBrowser_activate__SWIG_0(long a1, RemoteBrowser o1, String a2, String a3) { return false; }
  @Implementation protected static boolean RemoteBrowser_activate__SWIG_1(long a1, RemoteBrowser o1, String a2) { return false; }
  @Implementation protected static boolean RemoteBrowser_activate__SWIG_2(long a1, RemoteBrowser o1, String a2, String a3, String a4) { return false; }
  @Implementation protected static boolean RemoteBrowser_addItemsToPlaylist(long a1, RemoteBrowser o1, long a2, StringVector o2) { return ((StubBrowser) Heap.peer(a1)).addItemsToPlaylist(a2); }
  @Implementation protected static boolean RemoteBrowser_addPlaylistItems(long a1, RemoteBrowser o1, int a2, int a3, long a4, StringVector o4) { return ((StubBrowser) Heap.peer(a1)).addPlaylistItems(a2, a3, a4); }
  @Implementation protected static boolean RemoteBrowser_addPlaylistToCollection(long a1, RemoteBrowser o1, int a2, int a3) { return false; }
  @Implementation protected static boolean RemoteBrowser_clearPlaylist(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).clearPlaylist(); }
  @Implementation protected static boolean RemoteBrowser_createCollection(long a1, RemoteBrowser o1, String a2) { return false; }
  @Implementation protected static boolean RemoteBrowser_createPlaylist(long a1, RemoteBrowser o1, String a2) { return false; }
  @Implementation protected static boolean RemoteBrowser_deleteCollection(long a1, RemoteBrowser o1, int a2) { return false; }
  @Implementation protected static boolean RemoteBrowser_deletePlaylist(long a1, RemoteBrowser o1, int a2) { return false; }
  @Implementation protected static String RemoteBrowser_createSystemLogs(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).createSystemLogs(); }
  @Implementation protected static String RemoteBrowser_get(long a1, RemoteBrowser o1, String a2) { return ""; }
  @Implementation protected static boolean RemoteBrowser_set(long a1, RemoteBrowser o1, String a2, String a3) { return false; }
  @Implementation protected static boolean RemoteBrowser_getMute(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getMute(); }
  @Implementation protected static boolean RemoteBrowser_hasSinglePlaylist(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).hasSinglePlaylist(); }
  @Implementation protected static boolean RemoteBrowser_movePlaylistItem(long a1, RemoteBrowser o1, int a2, int a3) { return ((StubBrowser) Heap.peer(a1)).movePlaylistItem(a2, a3); }
  @Implementation protected static boolean RemoteBrowser_isProcessing(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).isProcessing(); }
  @Implementation protected static boolean RemoteBrowser_ping(long a1, RemoteBrowser o1, String a2, int a3) { return ((StubBrowser) Heap.peer(a1)).ping(a2, a3); }
  @Implementation protected static boolean RemoteBrowser_playContextMenuItem(long a1, RemoteBrowser o1, int a2) { return ((StubBrowser) Heap.peer(a1)).playContextMenuItem(a2); }
  @Implementation protected static boolean RemoteBrowser_playItem__SWIG_0(long a1, RemoteBrowser o1, int a2) { return ((StubBrowser) Heap.peer(a1)).playItem(a2); }
  @Implementation protected static boolean RemoteBrowser_playItem__SWIG_1(long a1, RemoteBrowser o1, long a2, ListInfo o2, int a3) { return ((StubBrowser) Heap.peer(a1)).playItem(a2, a3); }
  @Implementation protected static boolean RemoteBrowser_refreshPlayData(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).refreshPlayData(); }
  @Implementation protected static boolean RemoteBrowser_removeFromFavorites(long a1, RemoteBrowser o1, int a2) { return false; }
  @Implementation protected static boolean RemoteBrowser_removePlaylistFromCollection(long a1, RemoteBrowser o1, int a2, int a3) { return false; }
  @Implementation protected static boolean RemoteBrowser_removePlaylistItem(long a1, RemoteBrowser o1, int a2) { return ((StubBrowser) Heap.peer(a1)).removePlaylistItem(a2); }
  @Implementation protected static void RemoteBrowser_search__SWIG_0(long a1, RemoteBrowser o1, String a2, int a3) { }
  @Implementation protected static void RemoteBrowser_search__SWIG_1(long a1, RemoteBrowser o1, String a2) { }
  @Implementation protected static boolean RemoteBrowser_setCollectionName(long a1, RemoteBrowser o1, int a2, String a3) { return false; }
  @Implementation protected static boolean RemoteBrowser_setContextMenuItem(long a1, RemoteBrowser o1, int a2, String a3) { return ((StubBrowser) Heap.peer(a1)).setContextMenuItem(a2, a3); }
  @Implementation protected static boolean RemoteBrowser_setItem(long a1, RemoteBrowser o1, int a2, String a3) { return ((StubBrowser) Heap.peer(a1)).setItem(a2, a3); }
  @Implementation protected static boolean RemoteBrowser_setMute(long a1, RemoteBrowser o1, boolean a2) { return ((StubBrowser) Heap.peer(a1)).setMute(a2); }
  @Implementation protected static boolean RemoteBrowser_setPlaylistName(long a1, RemoteBrowser o1, int a2, String a3) { return false; }
  @Implementation protected static boolean RemoteBrowser_setPlaylistRepeat(long a1, RemoteBrowser o1, int a2, int a3) { return false; }
  @Implementation protected static boolean RemoteBrowser_setPlaylistShuffle(long a1, RemoteBrowser o1, int a2, int a3) { return false; }
  @Implementation protected static boolean RemoteBrowser_setSeek2Time(long a1, RemoteBrowser o1, int a2) { return ((StubBrowser) Heap.peer(a1)).setSeek2Time(a2); }
  @Implementation protected static boolean RemoteBrowser_setVolume(long a1, RemoteBrowser o1, int a2) { return ((StubBrowser) Heap.peer(a1)).setVolume(a2); }
  @Implementation protected static double RemoteBrowser_getVolumeLimit(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getVolumeLimit(); }
  @Implementation protected static long RemoteBrowser_getVolumeState(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getVolumeState(); }
  @Implementation protected static boolean RemoteBrowser_group(long a1, RemoteBrowser o1, String a2, int a3, String a4, String a5, String a6, String a7) { return ((StubBrowser) Heap.peer(a1)).group(a2, a3, a4, a5, a6, a7); }
  @Implementation protected static boolean RemoteBrowser_setStandbyState(long a1, RemoteBrowser o1, int a2) { return ((StubBrowser) Heap.peer(a1)).setStandbyState(a2); }
  @Implementation protected static boolean RemoteBrowser_ungroup(long a1, RemoteBrowser o1, String a2, int a3) { return ((StubBrowser) Heap.peer(a1)).ungroup(a2, a3); }
  @Implementation protected static long RemoteBrowser_getSlaves(long a1, RemoteBrowser o1, String a2, int a3) { return ((StubBrowser) Heap.peer(a1)).getSlaves(a2, a3); }
  @Implementation protected static String RemoteBrowser_getGroup(long a1, RemoteBrowser o1, String a2, int a3) { return ((StubBrowser) Heap.peer(a1)).getGroup(a2, a3); }
  @Implementation protected static String RemoteBrowser_getFriendlyName(long a1, RemoteBrowser o1, String a2, int a3) { return ((StubBrowser) Heap.peer(a1)).getFriendlyName(a2, a3); }
  @Implementation protected static int RemoteBrowser_getStandbyState(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getStandbyState(); }
  @Implementation protected static int RemoteBrowser_getStandbyMode(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getStandbyMode(); }
  @Implementation protected static int RemoteBrowser_getViewType(long a1, RemoteBrowser o1) { return ((StubBrowser) Heap.peer(a1)).getViewType(); }
  @Implementation protected static void delete_RemoteBrowserObserver(long a1) { Heap.free(a1); }
  @Implementation protected static long new_RemoteBrowserObserver() { return Heap.create("RemoteBrowserObserver").handle; }
  /**
   * Empty in this stub. In SWIG, director_connect links the Java observer to its native director,
   * so that native virtual calls reach the Java overrides. Here no such link is made, and the
   * observer reaches StubBrowser only as the object passed to createRemoteBrowser.
   */
  @Implementation protected static void RemoteBrowserObserver_director_connect(RemoteBrowserObserver obj, long cptr, boolean mem_own, boolean weak_global) { }
  /**
   * Ignores the flag. In SWIG this call switches the director between a weak and a strong global
   * reference to the Java observer, so it changes whether that observer can be collected.
   */
  @Implementation protected static void RemoteBrowserObserver_change_ownership(RemoteBrowserObserver obj, long cptr, boolean take_or_release) { }
  @Implementation protected static void RemoteBrowserObserver_onClientDisconnected(long a1, RemoteBrowserObserver o1) { }
  @Implementation protected static void RemoteBrowserObserver_onViewTypeChanged(long a1, RemoteBrowserObserver o1, int a2) { }
  @Implementation protected static void RemoteBrowserObserver_onViewChanged(long a1, RemoteBrowserObserver o1) { }
  @Implementation protected static void RemoteBrowserObserver_onContextMenuViewChanged(long a1, RemoteBrowserObserver o1) { }
  @Implementation protected static void RemoteBrowserObserver_onContainerContentChanged(long a1, RemoteBrowserObserver o1, String a2) { }
  @Implementation protected static void RemoteBrowserObserver_onPlayStatusChanged(long a1, RemoteBrowserObserver o1, long a2, PlayStatus o2) { }
  @Implementation protected static void RemoteBrowserObserver_onPlayTimeChanged(long a1, RemoteBrowserObserver o1, int a2) { }
  @Implementation protected static void RemoteBrowserObserver_onVolumeStatusChanged(long a1, RemoteBrowserObserver o1, long a2, VolumeStatus o2) { }
  @Implementation protected static void RemoteBrowserObserver_onVolumeLimitChanged(long a1, RemoteBrowserObserver o1, double a2) { }
  @Implementation protected static void RemoteBrowserObserver_onMuteChanged(long a1, RemoteBrowserObserver o1, boolean a2) { }
  @Implementation protected static void RemoteBrowserObserver_onStandbyChanged(long a1, RemoteBrowserObserver o1, int a2) { }
  @Implementation protected static void RemoteBrowserObserver_onStandbyModeChanged(long a1, RemoteBrowserObserver o1, int a2) { }
  @Implementation protected static void RemoteBrowserObserver_onRepeatChanged(long a1, RemoteBrowserObserver o1, int a2) { }
  @Implementation protected static void RemoteBrowserObserver_onShuffleChanged(long a1, RemoteBrowserObserver o1, int a2) { }
  @Implementation protected static void RemoteBrowserObserver_onLanguageChanged(long a1, RemoteBrowserObserver o1, int a2) { }
  @Implementation protected static void RemoteBrowserObserver_onTunnelDataChanged(long a1, RemoteBrowserObserver o1, String a2) { }
  @Implementation protected static void RemoteBrowserObserver_onTunnelDataChangedSwigExplicitRemoteBrowserObserver(long a1, RemoteBrowserObserver o1, String a2) { }
  @Implementation protected static void RemoteBrowserObserver_onOpenApp(long a1, RemoteBrowserObserver o1, String a2) { }
  @Implementation protected static void RemoteBrowserObserver_openLinkOnController(long a1, RemoteBrowserObserver o1, String a2, boolean a3) { }
  @Implementation protected static int eUPnPViewTypeUnknown_get() { return 0; }
  @Implementation protected static int eUPnPViewTypeTile_get() { return 1; }
  @Implementation protected static int eUPnPViewTypeList_get() { return 2; }
  @Implementation protected static int eUPnPViewTypePlaylist_get() { return 3; }
  @Implementation protected static int eUPnPViewTypeAlbum_get() { return 4; }
  @Implementation protected static int eUPnPViewTypeArtist_get() { return 5; }
  @Implementation protected static int eUPnPClassUnknown_get() { return 0; }
  @Implementation protected static int eUPnPClassContainer_get() { return 1; }
  @Implementation protected static int eUPnPClassTrack_get() { return 2; }
  @Implementation protected static int eUPnPClassPlaylist_get() { return 3; }
  @Implementation protected static int eUPnPClassAlbum_get() { return 4; }
  @Implementation protected static int eUPnPClassArtist_get() { return 5; }
  @Implementation protected static int eUPnPClassGenre_get() { return 6; }
  @Implementation protected static int eITypeUnknown_get() { return 0; }
  @Implementation protected static int eITypeAlbum_get() { return 1; }
  @Implementation protected static int eITypeArtist_get() { return 2; }
  @Implementation protected static int eITypeGenre_get() { return 3; }
  @Implementation protected static int eItypeTrack_get() { return 4; }
  @Implementation protected static int eITypeFeed_get() { return 5; }
  @Implementation protected static int eITypeEpisode_get() { return 6; }
  @Implementation protected static int eITypeNetwork_get() { return 7; }
  @Implementation protected static int eITypePlaylist_get() { return 8; }
  @Implementation protected static int eITypeListOfAlbums_get() { return 9; }
  @Implementation protected static int eITypeListOfArtists_get() { return 10; }
  @Implementation protected static int eITypeListOfGenres_get() { return 11; }
  @Implementation protected static int eITypeListOfRadioStations_get() { return 12; }
  @Implementation protected static int eITypeListOfPodcastFeeds_get() { return 13; }
  @Implementation protected static int eITypeListOfPlaylists_get() { return 14; }
  @Implementation protected static int eITypeRadio_get() { return 15; }
  @Implementation protected static int eITypeProgram_get() { return 16; }
  @Implementation protected static int eSTypeUnknown_get() { return 0; }
  @Implementation protected static int eSTypeTidal_get() { return 1; }
  @Implementation protected static int eSTypeQobuz_get() { return 2; }
  @Implementation protected static int eSTypeHighresaudio_get() { return 3; }
  @Implementation protected static int eSTypeAirableRadios_get() { return 4; }
  @Implementation protected static int eSTypeAirablePodcasts_get() { return 5; }
  @Implementation protected static int eSTypeDeezer_get() { return 6; }
  @Implementation protected static int eEditTypeNone_get() { return 0; }
  @Implementation protected static int eEditTypeString_get() { return 1; }
  @Implementation protected static int eEditTypeNumber_get() { return 2; }
  @Implementation protected static int eEditTypeCheckBox_get() { return 3; }
  @Implementation protected static int eEditTypeSlider_get() { return 4; }
  @Implementation protected static int eEditTypeRadioBox_get() { return 5; }
  @Implementation protected static int eEditTypeIPAddress_get() { return 6; }
  @Implementation protected static int eEditTypePassword_get() { return 7; }
  @Implementation protected static int eEditTypeExecute_get() { return 8; }
  @Implementation protected static int eAttrUnknown_get() { return 0; }
  @Implementation protected static int eAttrHeader_get() { return 1; }
  @Implementation protected static int eAttrBrowsable_get() { return 2; }
  @Implementation protected static int eAttrCtxMenu_get() { return 4; }
  @Implementation protected static int eAttrPlayable_get() { return 8; }
  @Implementation protected static int eAttrInvokable_get() { return 16; }
  @Implementation protected static int eAttrQuery_get() { return 32; }
  @Implementation protected static int eAttrEditable_get() { return 64; }
  @Implementation protected static int eAttrDisabled_get() { return 128; }
  @Implementation protected static int eAttrText_get() { return 256; }
  @Implementation protected static int eItemIconNone_get() { return 0; }
  @Implementation protected static int eItemIconAUXAnalogJack_get() { return 1; }
  @Implementation protected static int eItemIconAUXAnalogPhono_get() { return 2; }
  @Implementation protected static int eItemIconAUXAnalogRCA_get() { return 3; }
  @Implementation protected static int eItemIconAUXAnalogBalanced_get() { return 4; }
  @Implementation protected static int eItemIconAUXDigitalCoax_get() { return 5; }
  @Implementation protected static int eItemIconAUXDigitalAES_get() { return 6; }
  @Implementation protected static int eItemIconAUXDigitalToslink_get() { return 7; }
  @Implementation protected static int eItemIconUSB_get() { return 8; }
  @Implementation protected static int eItemIconTV_get() { return 9; }
  @Implementation protected static int eItemIconIPod_get() { return 10; }
  @Implementation protected static int eItemIconBluetooth_get() { return 11; }
  @Implementation protected static int eItemIconAirPlay_get() { return 12; }
  @Implementation protected static int eItemIconFolder_get() { return 13; }
  @Implementation protected static int eItemIconTidal_get() { return 14; }
  @Implementation protected static int eItemIconQobuz_get() { return 15; }
  @Implementation protected static int eItemIconAirable_get() { return 16; }
  @Implementation protected static int eItemIconSpotify_get() { return 17; }
  @Implementation protected static int eItemIconDeezer_get() { return 18; }
  @Implementation protected static int eItemIconRhapsody_get() { return 19; }
  @Implementation protected static int eItemIconNapster_get() { return 20; }
  @Implementation protected static int eItemIconAmazonMusic_get() { return 21; }
  @Implementation protected static int eItemIconLibrary_get() { return 22; }
  @Implementation protected static int eItemIconPlaylist_get() { return 23; }
  @Implementation protected static int eItemIconRadio_get() { return 24; }
  @Implementation protected static int eItemIconFavorites_get() { return 25; }
  @Implementation protected static int eItemIconHistory_get() { return 26; }
  @Implementation protected static int eItemIconSearch_get() { return 27; }
  @Implementation protected static int eItemIconPresets_get() { return 28; }
  @Implementation protected static int eItemIconFeatured_get() { return 29; }
  @Implementation protected static int eItemIconNew_get() { return 30; }
  @Implementation protected static int eItemIconMyMusic_get() { return 31; }
  @Implementation protected static int eItemIconPlaylists_get() { return 32; }
  @Implementation protected static int eItemIconUser_get() { return 33; }
  @Implementation protected static int eItemIconPurchases_get() { return 34; }
  @Implementation protected static int eItemIconGenre_get() { return 35; }
  @Implementation protected static int eItemIconLanguage_get() { return 36; }
  @Implementation protected static int eItemIconSocial_get() { return 37; }
  @Implementation protected static int eItemIconTheme_get() { return 38; }
  @Implementation protected static int eItemIconMood_get() { return 39; }
  @Implementation protected static int eItemIconPopular_get() { return 40; }
  @Implementation protected static int eItemIconRising_get() { return 41; }
  @Implementation protected static int eItemIconCharts_get() { return 42; }
  @Implementation protected static int eItemIconFilter_get() { return 43; }
  @Implementation protected static int eItemIconSelection_get() { return 44; }
  @Implementation protected static int eItemIconReleases_get() { return 45; }
  @Implementation protected static int eItemIconHome_get() { return 46; }
  @Implementation protected static int eItemIconCheckbox_get() { return 47; }
  @Implementation protected static int eItemIconHelp_get() { return 48; }
  @Implementation protected static int eItemIconIRadio_get() { return 49; }
  @Implementation protected static int eItemIconFMRadio_get() { return 50; }
  @Implementation protected static int eItemIconDABRadio_get() { return 51; }
  @Implementation protected static int eItemIconMultiroom_get() { return 52; }
  @Implementation protected static int eItemIconAlbum_get() { return 53; }
  @Implementation protected static int eItemIconArtist_get() { return 54; }
  @Implementation protected static int eItemIconFolderTracks_get() { return 55; }
  @Implementation protected static int eItemIconTrack_get() { return 56; }
  @Implementation protected static int eItemIconEpisode_get() { return 57; }
  @Implementation protected static int eItemIconRecentlyPlayed_get() { return 58; }
  @Implementation protected static int eItemIconRecommendation_get() { return 59; }
  @Implementation protected static int eItemIconFeed_get() { return 60; }
  @Implementation protected static int eItemIconPlay_get() { return 61; }
  @Implementation protected static int eItemIconTop_get() { return 62; }
  @Implementation protected static int eItemIconDiscover_get() { return 63; }
  @Implementation protected static int eItemIconTrending_get() { return 64; }
  @Implementation protected static int eItemIconPicture_get() { return 65; }
  @Implementation protected static int eItemIconVideo_get() { return 66; }
  @Implementation protected static int eItemIconAudio_get() { return 67; }
  @Implementation protected static int eItemIconHighQuality_get() { return 68; }
  @Implementation protected static int eItemIconAudiophile_get() { return 69; }
  @Implementation protected static int eItemIconLocation_get() { return 70; }
  @Implementation protected static int eItemIconLabel_get() { return 71; }
  @Implementation protected static int eItemIconRadioFolder_get() { return 72; }
  @Implementation protected static int eItemIconNetwork_get() { return 73; }
  @Implementation protected static int eItemIconLineIn_get() { return 74; }
  @Implementation protected static int eItemIconUSBAudio_get() { return 75; }
  @Implementation protected static int eItemIconSirius_get() { return 76; }
  @Implementation protected static int eItemIconSettings_get() { return 77; }
  @Implementation protected static int eItemIconLocal_get() { return 78; }
  @Implementation protected static int eItemIconHourglass_get() { return 79; }
  @Implementation protected static int eItemIconSamba_get() { return 80; }
  @Implementation protected static int eItemIconCDRom_get() { return 81; }
  @Implementation protected static int eItemIconUPNP_get() { return 82; }
  @Implementation protected static int eItemIconPandora_get() { return 83; }
  @Implementation protected static int eItemIconLogout_get() { return 84; }
  @Implementation protected static int eItemIconOnlineServiceFavorites_get() { return 85; }
  @Implementation protected static int eItemIconTuneIn_get() { return 86; }
  @Implementation protected static int eItemIconProgram_get() { return 87; }
  @Implementation protected static int eItemIconHighresaudio_get() { return 88; }
  @Implementation protected static int eItemIconFlickr_get() { return 89; }
  @Implementation protected static int eItemIconCount_get() { return 90; }
  @Implementation protected static int eSetRepeat_get() { return 0; }
  @Implementation protected static int eSetRandom_get() { return 1; }
  @Implementation protected static int ePlay_get() { return 2; }
  @Implementation protected static int eStop_get() { return 3; }
  @Implementation protected static int ePause_get() { return 4; }
  @Implementation protected static int eNext_get() { return 5; }
  @Implementation protected static int ePrevious_get() { return 6; }
  @Implementation protected static int eScanDec_get() { return 7; }
  @Implementation protected static int eScanInc_get() { return 8; }
  @Implementation protected static int eControlNone_get() { return 0; }
  @Implementation protected static int eControlShuffle_get() { return 1; }
  @Implementation protected static int eControlRepeatOne_get() { return 2; }
  @Implementation protected static int eControlRepeatAll_get() { return 4; }
  @Implementation protected static int eControlShuffleRepeatAll_get() { return 8; }
  @Implementation protected static int eControlPause_get() { return 16; }
  @Implementation protected static int eControlNext_get() { return 32; }
  @Implementation protected static int eControlPrevious_get() { return 64; }
  @Implementation protected static int eControlLike_get() { return 128; }
  @Implementation protected static int eControlDislike_get() { return 256; }
  @Implementation protected static int eControlSeekTime_get() { return 512; }
  @Implementation protected static int eControlSeekTrack_get() { return 1024; }
  @Implementation protected static int ePlaySourceUnknown_get() { return 0; }
  @Implementation protected static int ePlaySourceCD_get() { return 1; }
  @Implementation protected static int ePlaySourceTV_get() { return 2; }
  @Implementation protected static int ePlaySourceUPnP_get() { return 3; }
  @Implementation protected static int ePlaySourceAUX_get() { return 4; }
  @Implementation protected static int ePlaySourceAUX_Jack_get() { return 5; }
  @Implementation protected static int ePlaySourceAUX_Phono_get() { return 6; }
  @Implementation protected static int ePlaySourceAUX_RCA_get() { return 7; }
  @Implementation protected static int ePlaySourceAUX_Coax_get() { return 8; }
  @Implementation protected static int ePlaySourceAUX_Toslink_get() { return 9; }
  @Implementation protected static int ePlaySourceTidal_get() { return 10; }
  @Implementation protected static int ePlaySourceQobuz_get() { return 11; }
  @Implementation protected static int ePlaySourceSpotify_get() { return 12; }
  @Implementation protected static int ePlaySourceDeezer_get() { return 13; }
  @Implementation protected static int ePlaySourceNapster_get() { return 14; }
  @Implementation protected static int ePlaySourceRhapsody_get() { return 15; }
  @Implementation protected static int ePlaySourceAmazonmusic_get() { return 16; }
  @Implementation protected static int ePlaySourceAirplay_get() { return 17; }
  @Implementation protected static int ePlaySourceAirable_get() { return 18; }
  @Implementation protected static int ePlaySourceAirableRadio_get() { return 19; }
  @Implementation protected static int ePlaySourceAirablePodcast_get() { return 20; }
  @Implementation protected static int ePlaySourceRoon_get() { return 21; }
  @Implementation protected static int ePlaySourceBluetooth_get() { return 22; }
  @Implementation protected static int ePlaySourceHighresaudio_get() { return 23; }
  @Implementation protected static int ePlaySourceUSB_get() { return 24; }
  @Implementation protected static int ePlaySourceAVAH_HDMI_get() { return 25; }
  @Implementation protected static int ePlaySourceAVAH_DigitalinOptical_get() { return 26; }
  @Implementation protected static int ePlaySourceAVAH_DigitalinCoax_get() { return 27; }
  @Implementation protected static int ePlaySourceAVAH_DigitalinAES_get() { return 28; }
  @Implementation protected static int ePlaySourceAVAH_AnaloginJack_get() { return 29; }
  @Implementation protected static int ePlaySourceAVAH_AnaloginPhono_get() { return 30; }
  @Implementation protected static int ePlaySourceAVAH_AnaloginRCA_get() { return 31; }
  @Implementation protected static int ePlaySourceAVAH_AnaloginBalance_get() { return 32; }
  @Implementation protected static int ePlaySourceAVAH_USBAudio_get() { return 33; }
  @Implementation protected static int ePlaySourceAVAH_RadioDAB_get() { return 34; }
  @Implementation protected static int ePlaySourceAVAH_RadioFM_get() { return 35; }
  @Implementation protected static int ePlaySourceAVAH_BTAudio_get() { return 36; }
  @Implementation protected static int ePlaySourceAVAH_AudioCD_get() { return 37; }
  @Implementation protected static int ePlayStateUndefined_get() { return 0; }
  @Implementation protected static int ePlayStatePlay_get() { return 1; }
  @Implementation protected static int ePlayStatePause_get() { return 2; }
  @Implementation protected static int ePlayStateStop_get() { return 3; }
  @Implementation protected static int ePlayStateScanInc_get() { return 4; }
  @Implementation protected static int ePlayStateScanDec_get() { return 5; }
  @Implementation protected static int ePlayStateTransition_get() { return 6; }
  @Implementation protected static int ePlayStateTrackStopped_get() { return 7; }
  @Implementation protected static int eRandomDisabled_get() { return 0; }
  @Implementation protected static int eRandomEnabled_get() { return 1; }
  @Implementation protected static int eRepeatUndefined_get() { return 0; }
  @Implementation protected static int eRepeatOne_get() { return 1; }
  @Implementation protected static int eRepeatAll_get() { return 2; }
  @Implementation protected static int eRepeatNone_get() { return 3; }
  @Implementation protected static int eStateConnected_get() { return 0; }
  @Implementation protected static int eStateDisconnected_get() { return 1; }
  @Implementation protected static int eTypeUndefined_get() { return 0; }
  @Implementation protected static int eTypeBrowse_get() { return 1; }
  @Implementation protected static int eTypePlay_get() { return 2; }
  @Implementation protected static int eTypeContextMenu_get() { return 3; }
  @Implementation protected static int eTypeMessage_get() { return 4; }
  @Implementation protected static int eTypeAlert_get() { return 5; }
  @Implementation protected static int eTypeTransition_get() { return 6; }
  @Implementation protected static int eAddItemAfterCurrent_get() { return 0; }
  @Implementation protected static int eAddItemNow_get() { return 1; }
  @Implementation protected static int eAddItemAppend_get() { return 2; }
  @Implementation protected static int eStandbyStateUndefined_get() { return 0; }
  @Implementation protected static int eStandbyStateOffline_get() { return 1; }
  @Implementation protected static int eStandbyStateOnline_get() { return 2; }
  @Implementation protected static int eStandbyStateNetworkStandby_get() { return 3; }
  @Implementation protected static int eStandbyModeUndefined_get() { return 0; }
  @Implementation protected static int eStandbyModeNone_get() { return 1; }
  @Implementation protected static int eStandbyModeStandby_get() { return 2; }
  @Implementation protected static int eStandbyModeNetworkStandby_get() { return 3; }
  @Implementation protected static int eLanguageUnknown_get() { return 0; }
  @Implementation protected static int eLanguageEnglish_get() { return 1; }
  @Implementation protected static int eLanguageGerman_get() { return 2; }
  @Implementation protected static int eMimeType_None_get() { return 0; }
  @Implementation protected static int eMimeType_Unknown_get() { return 1; }
  @Implementation protected static int eMimeType_Mp3_get() { return 2; }
  @Implementation protected static int eMimeType_Mp4_get() { return 3; }
  @Implementation protected static int eMimeType_Flac_get() { return 4; }
  @Implementation protected static int eMimeType_Aiff_get() { return 5; }
  @Implementation protected static int eMimeType_Wav_get() { return 6; }
  @Implementation protected static int eMimeType_Ogg_get() { return 7; }
  @Implementation protected static int eMimeType_Wma_get() { return 8; }
  @Implementation protected static int eMimeType_Aac_get() { return 9; }
  @Implementation protected static int eMimeType_M3U_get() { return 10; }
  @Implementation protected static int eMimeType_Alac_get() { return 11; }
  @Implementation protected static int eMimeType_Pcm_get() { return 12; }
  @Implementation protected static int eMimeType_Cnt_get() { return 13; }
  /**
   * Empty here. In SWIG this native caches the Java callback method IDs that directors use when
   * native code calls back into Java.
   */
  @Implementation protected static void swig_module_init() { }
}
