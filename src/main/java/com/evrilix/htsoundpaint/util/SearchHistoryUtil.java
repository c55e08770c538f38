/*
 * Keeps up to ten recent search words, newest first, as one comma-joined string in an MMKV store
 * opened in multi-process mode. Saving moves a repeated word to the front instead of adding it
 * twice. Clearing stores an empty string, which reading turns back into an empty list.
 */
package com.evrilix.htsoundpaint.util;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistoryUtil {
    public static void savaSearchWord(String searchWord){
        MMKV kv = MMKV.mmkvWithID("search_history_id", MMKV.MULTI_PROCESS_MODE);
        String strSearchHistory = kv.decodeString("search_history");
        if (strSearchHistory!=null){
            String[] searchHistory = strSearchHistory.split(",");
            List<String> searchHistoryList = new ArrayList<String>(Arrays.asList(searchHistory));
            if(searchHistoryList.size() > 0){
                for (int i=0;i<searchHistoryList.size();i++){
                    if(searchWord.equals(searchHistoryList.get(i))){
                        searchHistoryList.remove(i);
                        break;
                    }
                }
                // At most one word is added per save, so removing a single entry keeps the cap,
                // e.g. 10 stored plus a new word gives 11, trimmed back to 10.
                searchHistoryList.add(0,searchWord);
                if(searchHistoryList.size()>10){
                    searchHistoryList.remove(searchHistoryList.size()-1);
                }
                StringBuilder sb = new StringBuilder();
                for (int i=0;i<searchHistoryList.size();i++){
                    // This leaves a trailing comma; String.split drops trailing empty strings, so
                    // no extra entry appears when the history is read.
                    sb.append(searchHistoryList.get(i)+",");
                }
                kv.encode("search_history",sb.toString());
            }else{
                kv.encode("search_history",searchWord);
            }

        }else{
            kv.encode("search_history",searchWord);
        }
    }

    public static List<String> getSearchHistory(){
        MMKV kv = MMKV.mmkvWithID("search_history_id", MMKV.MULTI_PROCESS_MODE);
        String strSearchHistory = kv.decodeString("search_history");
        if (strSearchHistory!=null){
            String[] searchHistory = strSearchHistory.split(",");
            List<String> searchHistoryList = new ArrayList<String>(Arrays.asList(searchHistory));
            // Splitting an empty string yields one empty element, which is what clearHistory
            // leaves behind.
            if(searchHistoryList.size()==1 && searchHistoryList.get(0).equals("")){
                searchHistoryList.clear();
            }
            return searchHistoryList;
        }else{
            return new ArrayList<String>();
        }
    }

    public static void clearHistory(){
        MMKV kv = MMKV.mmkvWithID("search_history_id", MMKV.MULTI_PROCESS_MODE);
        kv.encode("search_history","");
    }
}
