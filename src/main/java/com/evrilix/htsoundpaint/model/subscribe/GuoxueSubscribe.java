/*
 * Provides a shared object for category-tree and category-resource queries against the API
 * service. queryCateRes packs its paging, sort and grade values and the nested id lists into a
 * CateResForm. It sends that form along with the same values as separate arguments, returning
 * results through BaseSubscribe's transformer.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.CateResForm;
import com.evrilix.htsoundpaint.model.bean.CateTree;

import java.util.List;

import io.reactivex.Observable;

public class GuoxueSubscribe extends BaseSubscribe {

    public static GuoxueSubscribe newInstance() {
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        public static GuoxueSubscribe instance = new GuoxueSubscribe();

        private SingletonHolder() {
        }
    }

    /**
     * Passes parentId on unchanged and yields a list of CateTree.
     */
    public Observable<HttpResult<List<CateTree>>> queryCateTree(int parentId) {
        return ApiUtil.getInstance().getApiService().queryCateTree(parentId)
                .compose(BaseSubscribe.<HttpResult<List<CateTree>>>compose());
    }

    // 根据cateId查询资源 （传递所有级别id）
    public Observable<HttpResult<List<AlbumInfo>>> queryCateRes(int currentPage, int pageSize, int sortType, int gradeId, List<List<Integer>> ids) {
        // The constructor takes sortType, currentPage, gradeId, pageSize, ids in that order,
        // unlike this method's parameters. All but ids are int, so swapping them compiles but
        // sends the wrong values.
        CateResForm cateResForm = new CateResForm(sortType, currentPage, gradeId, pageSize, ids);
        return ApiUtil.getInstance().getApiService().queryCateRes(currentPage, pageSize, sortType, gradeId, cateResForm)
                .compose(BaseSubscribe.<HttpResult<List<AlbumInfo>>>compose());
    }

    /**
     * Non-static inner class, so an instance needs an enclosing GuoxueSubscribe, as in outer.new
     * Test(). The array it holds is stored by reference, not copied.
     */
    public class Test {

        private int[] thicateids;

        public Test() {
        }

        public int[] getThicateids() {
            return thicateids;
        }

        public void setThicateids(int[] thicateids) {
            this.thicateids = thicateids;
        }

        public Test(int[] thicateids) {
            this.thicateids = thicateids;
        }
    }
}
