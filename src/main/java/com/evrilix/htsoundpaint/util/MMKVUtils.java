/*
 * Keeps the app's persisted settings and records in one MMKV store, opened in multi-process mode
 * under the ID "InterProcessKV", and exposes a typed getter and setter per key. Flags, numbers and
 * strings are stored directly, model objects are written and read as Parcelables, and
 * getArray/setArray keep lists as numbered Gson JSON strings plus a count. The store handle is a
 * static field that only the private constructor and defaultRestore assign, so getInstance() must
 * have run once before any static accessor such as getUser or getToken is called. Each getter
 * supplies its own default for a missing key, so a missing key reads as that default and is not
 * reported.
 */
package com.evrilix.htsoundpaint.util;

import com.evrilix.htsoundpaint.model.bean.AiClassRecord;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.AudioRecord;
import com.evrilix.htsoundpaint.model.bean.BookRecord;
import com.evrilix.htsoundpaint.model.bean.Child;
import com.evrilix.htsoundpaint.model.bean.ParentVerify;
import com.evrilix.htsoundpaint.model.bean.SelectPop;
import com.evrilix.htsoundpaint.model.bean.SpellLevelBgData;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;

/**
 * Lazily built singleton whose static and instance methods all share one static MMKV handle.
 */
public class MMKVUtils {

    /**
     * Shared by every method; null until the first getInstance() call, and repointed by
     * defaultRestore when that runs.
     */
    private static MMKV mmkvStore;

    private static MMKVUtils userInstance;

    private MMKVUtils() {
        // MULTI_PROCESS_MODE lets other processes of the app open the same "InterProcessKV" file
        // and see each other's writes.
        mmkvStore = MMKV.mmkvWithID("InterProcessKV", MMKV.MULTI_PROCESS_MODE);
    }

    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * saw null from each constructing an instance and reopening the store.
     */
    public static MMKVUtils getInstance() {
        if (userInstance == null) {
            synchronized (MMKVUtils.class) {
                if (userInstance == null) {
                    userInstance = new MMKVUtils();
                }
            }
        }
        return userInstance;
    }

    /**
     * Logs out by removing only the user, token, child, level and record keys; guide flags, dialog
     * flags, the "vRecord" entry and other settings survive. Needs getInstance() to have run
     * first.
     */
    public static void clear() {
        mmkvStore.removeValueForKey("user");
        mmkvStore.removeValueForKey("token");
        mmkvStore.removeValueForKey("child");
        mmkvStore.removeValueForKey("level");
        mmkvStore.removeValueForKey("record");
    }

    /**
     * Keeps a copy of the store in an mmkv_backup directory beside MMKV's root directory. It opens
     * the store's ID inside that directory, and only when that copy holds no keys does it back the
     * store up there, reopen the backup to read its keys into a message, and call defaultRestore.
     * A copy that already holds keys leaves everything as it is.
     */
    private void backupDefault() {
        String dir = new File(MMKV.getRootDir()).getParent() + "/mmkv_backup";
        String mmapID = mmkvStore.mmapID();

        MMKV kv = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE, "Tencent MMKV", dir);
        // A count below 1 means no backup exists yet, so an existing copy is not overwritten by
        // this method.
        if (kv.count() < 1) {
            boolean ret = MMKV.backupOneToDirectory(mmapID, dir, null);
            StringBuilder sb = new StringBuilder();
            sb.append("backup one [");
            sb.append(mmapID);
            sb.append("] ");
            sb.append("ret = ");
            sb.append(ret);
            sb.append("=>");
            sb.append(Arrays.toString(kv.allKeys()));

            if (ret) {
                // Reached only when backupOneToDirectory reported success.
                kv = MMKV.backedUpMMKVWithID(mmapID, MMKV.MULTI_PROCESS_MODE, "Tencent MMKV", null);
                sb = new StringBuilder();
                sb.append("check on backup file[");
                sb.append(kv.mmapID());
                sb.append("] allKeys: ");
                sb.append(Arrays.toString(kv.allKeys()));
            }
            defaultRestore();
        }
    }

    /**
     * Points the shared handle at the same store ID inside the mmkv_backup directory, so every
     * later read and write in this class goes to that copy instead of the original file.
     */
    private void defaultRestore() {
        String restoreDir = new File(MMKV.getRootDir()).getParent() + "/mmkv_backup";
        String mmapID = mmkvStore.mmapID();

        for (String key : mmkvStore.allKeys()) {
        }

        mmkvStore = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE, "Tencent MMKV", restoreDir);
    }

    public void setAiClassRead(AiClassRecord value) {
        mmkvStore.encode("vRecord", value);
    }

    public AiClassRecord getAiClassRecord() {
        // No default is passed, so a missing "vRecord" entry comes back as null.
        return mmkvStore.decodeParcelable("vRecord", AiClassRecord.class);
    }


    public void setBookRead(BookRecord value) {
        // The "record" key is one of those clear() removes, so the book record is dropped on
        // logout, unlike the "vRecord" entry.
        mmkvStore.encode("record", value);
    }

    public BookRecord getBookRecord() {
        return mmkvStore.decodeParcelable("record", BookRecord.class);
    }

    public int getAudioPlayPosition() {
        // -1 means no position has been stored under "audioPosition".
        return mmkvStore.decodeInt("audioPosition", -1);
    }

    public void setIsParentGuide(boolean value) {
        mmkvStore.encode("isParentGuide", value);
    }

    public boolean getIsParentGuide() {
        // Guide flags like this one read true until a setter stores false.
        return mmkvStore.decodeBool("isParentGuide", true);
    }

    public void setIsLibraryGuide(boolean value) {
        mmkvStore.encode("isLibraryGuide", value);
    }

    public boolean getIsLibraryGuide() {
        return mmkvStore.decodeBool("isLibraryGuide", true);
    }

    public void setIsChallenWordsGuide(boolean value) {
        mmkvStore.encode("isChallenWordGuide", value);
    }

    public boolean getIsChallenWordsGuide() {
        return mmkvStore.decodeBool("isChallenWordGuide", true);
    }

    public void setIsChallenSentenceGuide(boolean value) {
        mmkvStore.encode("isChallenSentenceGuide", value);
    }

    public boolean getIsChallenSentenceGuide() {
        return mmkvStore.decodeBool("isChallenSentenceGuide", true);
    }

    public void setIsChallenWriterGuide(boolean value) {
        mmkvStore.encode("isChallenWriterGuide", value);
    }

    public boolean getIsChallenWriterGuide() {
        return mmkvStore.decodeBool("isChallenWriterGuide", true);
    }

    public void setIsGrowGuide(boolean value) {
        mmkvStore.encode("isGrowGuide", value);
    }

    public boolean getIsGrowGuide() {
        return mmkvStore.decodeBool("isGrowGuide", true);
    }

    /**
     * Static, so it relies on getInstance() having set the handle; the "user" key is removed by
     * clear().
     */
    public static void setUser(UserInfo value) {
        mmkvStore.encode("user", value);
    }

    public static UserInfo getUser() {
        return mmkvStore.decodeParcelable("user", UserInfo.class);
    }

    /**
     * The caller picks the key, so several ParentVerify values can be kept side by side; getVerify
     * must be given the same key, and a key such as "user" or "token" would overwrite that entry.
     */
    public static void setVerify(ParentVerify value, String key) {
        mmkvStore.encode(key, value);
    }

    public boolean getHasChild() {
        // Defaults to false, unlike most flags here.
        return mmkvStore.decodeBool("hasChild", false);
    }

    public void setHasChild(boolean value) {
        mmkvStore.encode("hasChild", value);
    }

    public boolean getHasNewUser() {
        return mmkvStore.decodeBool("hasNewUser", false);
    }

    public void setHasNewUser(boolean value) {
        mmkvStore.encode("hasNewUser", value);
    }

    public static String getDialogDate() {
        // Unlike getToken and getPicUrl, no default is passed for "date".
        return mmkvStore.decodeString("date");
    }

    public static void setDialogDate(String value) {
        mmkvStore.encode("date", value);
    }


    public static ParentVerify getVerify(String key) {
        return mmkvStore.decodeParcelable(key, ParentVerify.class);
    }

    public AlbumInfo getAlbumInfo() {
        return mmkvStore.decodeParcelable("albumInfo", AlbumInfo.class);
    }

    public void setAlbumInfoRecord(AlbumInfo value) {
        mmkvStore.encode("albumInfo", value);
    }

    public void setCommonIsDialog(boolean isDialog) {
        mmkvStore.encode("cshow", isDialog);
    }

    public boolean getCommonIsDialog() {
        // Dialog flags read true until a setter stores false.
        return mmkvStore.decodeBool("cshow", true);
    }

    public void setSpellIsDialog(boolean isDialog) {
        mmkvStore.encode("spellshow", isDialog);
    }

    public boolean getSpellIsDialog() {
        return mmkvStore.decodeBool("spellshow", true);
    }

    public void setWriterIsDialog(boolean isDialog) {
        mmkvStore.encode("wshow", isDialog);
    }

    public boolean getWriterIsDialog() {
        return mmkvStore.decodeBool("wshow", true);
    }

    public void setWordIsDialog(boolean isDialog) {
        mmkvStore.encode("wordshow", isDialog);
    }

    public boolean getWordIsDialog() {
        return mmkvStore.decodeBool("wordshow", true);
    }

    public void setIntreadIsDialog1(boolean isDialog) {
        mmkvStore.encode("intreadshow1", isDialog);
    }

    public boolean getIntreadIsDialog1() {
        return mmkvStore.decodeBool("intreadshow1", true);
    }

    public void setIntreadIsDialog2(boolean isDialog) {
        mmkvStore.encode("intreadshow2", isDialog);
    }

    public boolean getIntreadIsDialog2() {
        return mmkvStore.decodeBool("intreadshow2", true);
    }

    public void setIntreadIsDialog3(boolean isDialog) {
        mmkvStore.encode("intreadshow3", isDialog);
    }

    public boolean getIntreadIsDialog3() {
        return mmkvStore.decodeBool("intreadshow3", true);
    }

    public static String getToken() {
        // A missing token reads as an empty string; clear() removes this key.
        return mmkvStore.decodeString("token", "");
    }

    public static void setToken(String value) {
        mmkvStore.encode("token", value);
    }

    public void setEdit(boolean isDialog) {
        mmkvStore.encode("edit", isDialog);
    }

    public boolean getEdit() {
        return mmkvStore.decodeBool("edit", false);
    }

    public void setEyes(boolean isDialog) {
        mmkvStore.encode("eyes", isDialog);
    }

    public boolean getEyes() {
        return mmkvStore.decodeBool("eyes", false);
    }

    public int getUserId() {
        // Ensures the handle exists before the static getUser runs; the result is -1 when no user
        // is stored, otherwise that user's id.
        getInstance();
        UserInfo user = getUser();
        return user != null ? user.getUserid() : -1;
    }

    public static Child getChild() {
        // Passes null as the explicit default, so a missing child yields null, which getChildId
        // turns into -1.
        return mmkvStore.decodeParcelable("child", Child.class, null);
    }

    public static void setChild(Child value) {
        mmkvStore.encode("child", value);
    }


    public int getChildId() {
        Child mChild = getChild();
        return mChild != null ? mChild.getChildid() : -1;
    }

    public SpellLevelBgData getSpellBg() {
        // Stored under "level", which clear() removes.
        return mmkvStore.decodeParcelable("level", SpellLevelBgData.class);
    }

    public void setSpellLevel(SpellLevelBgData value) {
        mmkvStore.encode("level", value);
    }

    public static void setIsGuide(boolean value) {
        mmkvStore.encode("isGuide", value);
    }

    public static void setIsScanGuide(boolean value) {
        mmkvStore.encode("isScanGuide", value);
    }

    public static void setIsPracticeGuide(boolean value) {
        mmkvStore.encode("isPracticeGuide", value);
    }

    public static void setIsWordGuide(boolean value) {
        mmkvStore.encode("isWordGuide", value);
    }

    public boolean getIsAudioGuide() {
        return mmkvStore.decodeBool("isAudioGuide", true);
    }

    public void setIsAudioGuide(boolean value) {
        mmkvStore.encode("isAudioGuide", value);
    }

    public static boolean getIsPracticeGuide() {
        return mmkvStore.decodeBool("isPracticeGuide", true);
    }

    public static boolean getIsWordGuide() {
        return mmkvStore.decodeBool("isWordGuide", true);
    }

    public static boolean getIsScanGuide() {
        // The scan-guide flag defaults to false, while the other guide getters here default to
        // true.
        return mmkvStore.decodeBool("isScanGuide", false);
    }

    public static boolean getIsGuide() {
        return mmkvStore.decodeBool("isGuide", true);
    }

    public void setSelectPop(SelectPop value) {
        mmkvStore.encode("pop", value);
    }

    public SelectPop getSelectPop() {
        return mmkvStore.decodeParcelable("pop", SelectPop.class);
    }


    public static void setIsProtocol(boolean value) {
        mmkvStore.encode("isProtocol", value);
    }

    public boolean getAutoPage() {
        return mmkvStore.decodeBool("autopage", true);
    }

    public void setAutoPage(boolean value) {
        mmkvStore.encode("autopage", value);
    }

    public int getVoice() {
        // Returns 1 when no voice value has been stored.
        return mmkvStore.decodeInt("voice", 1);
    }

    public void setVoice(int value) {
        mmkvStore.encode("voice", value);
    }

    public static boolean getIsProtocol() {
        return mmkvStore.decodeBool("isProtocol", false);
    }

    public static void setShowFloat(boolean value) {
        mmkvStore.encode("isFloat", value);
    }

    public static boolean getShowFloat() {
        return mmkvStore.decodeBool("isFloat", false);
    }

    /**
     * Rebuilds a list saved by setArray: reads the count at name+"size", then each entry at
     * name+index, and parses its JSON with Gson into the runtime class of t, so t must be non-null
     * and type arguments nested inside T are not recovered. Missing entries and entries that fail
     * to parse are skipped, so the list can be shorter than the count. Example: name "hist" with
     * count 3 reads hist0, hist1 and hist2.
     */
    public static <T> ArrayList<T> getArray(String name, T t) {
        ArrayList<T> lists = new ArrayList<T>();
        int size = mmkvStore.getInt(name + "size", 0);
        for (int i = 0; i < size; i++) {


            // Entries absent from the store are skipped rather than added as null.
            if (mmkvStore.getString(name + i, null) != null) {
                try {
                    lists.add((T) new Gson().fromJson(mmkvStore.getString(name + i, null), t.getClass()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return lists;
    }

    /**
     * Saves a list as a count at name+"size" plus one Gson JSON string per element at name+index,
     * the layout getArray reads. A null or empty list stores a count of 0, so getArray afterwards
     * returns an empty list. Returns the result of commit().
     */
    public static <T> boolean setArray(List<T> list, String name) {
        if (list != null && list.size() != 0) {
            // The count is taken before the trim below, from the size the list had on entry.
            mmkvStore.putInt(name + "size", list.size());
            // Above 20 elements the first element is removed from the caller's own list, only one
            // per call, so a list of 22 is left with 21.
            if (list.size() > 20) {
                list.remove(0);
            }
            for (int i = 0; i < list.size(); i++) {
                // Each slot is removed before being rewritten with the element's JSON.
                mmkvStore.remove(name + i);
                mmkvStore.remove(new Gson().toJson(list.get(i)));

                mmkvStore.putString(name + i, new Gson().toJson(list.get(i)));
            }
        } else {
            mmkvStore.putInt(name + "size", 0);
            int size = mmkvStore.getInt(name + "size", 0);
            for (int i = 0; i < size; i++) {
                if (mmkvStore.getString(name + i, null) != null) {
                    mmkvStore.remove(name + i);
                }
            }
        }
        return mmkvStore.commit();
    }

    public static void setPicUrl(String picurl) {
        mmkvStore.encode("picurl", picurl);
    }

    public static String getPicUrl() {
        return mmkvStore.decodeString("picurl", "");
    }

    public boolean getHasGetInstall() {
        return mmkvStore.decodeBool("hasGetInstall", false);
    }

    public void setHasGetInstall(boolean value) {
        mmkvStore.encode("hasGetInstall", value);
    }

    public void setUa(String ua) {
        mmkvStore.encode("ua", ua);
    }

    public String getUa() {
        return mmkvStore.decodeString("ua");
    }

    public void setAudioRecord(AudioRecord audioRecord) {
        mmkvStore.encode("audioRecord", audioRecord);
    }

    public AudioRecord getAudioRecord() {
        // Never returns null: a missing record is replaced by a fresh AudioRecord, which is not
        // saved back.
        AudioRecord audioRecord = mmkvStore.decodeParcelable("audioRecord", AudioRecord.class);
        if (audioRecord == null) {
            audioRecord = new AudioRecord();
        }
        return audioRecord;
    }

    public boolean getRecordScreen() {
        // Defaults to true when "isScreen" was never set.
        return mmkvStore.decodeBool("isScreen", true);
    }

    public void setRecordScreen(boolean value) {
        mmkvStore.encode("isScreen", value);
    }



    public int getIsWriterIntro() {
        // Stored as an int, 0 when unset.
        return mmkvStore.decodeInt("isWriterIntro", 0);
    }

    public void setIsWriterIntro(int value) {
        mmkvStore.encode("isWriterIntro", value);
    }
}
