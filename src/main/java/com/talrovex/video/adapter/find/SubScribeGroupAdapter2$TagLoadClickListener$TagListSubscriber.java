/*
 * Handles the result of a tag-page request for one topic group. It first checks that the holder
 * still shows the position the request was made for. If so, it advances the holder's offset by the
 * number of tags returned and shows only the new page of tags.
 */
package com.talrovex.video.adapter.find;

import com.talrovex.video.bean.Categories;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;

class SubScribeGroupAdapter2$TagLoadClickListener$TagListSubscriber extends BaseSubscriber<ResultList<Categories>> {
    final SubScribeGroupAdapter2$TagLoadClickListener outer;

    SubScribeGroupAdapter2$TagLoadClickListener$TagListSubscriber(SubScribeGroupAdapter2$TagLoadClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onNext(ResultList<Categories> result) {
        super.onNext(result);
        // A recycled holder now bound to another position ignores the stale response.
        if (outer.holder.getAdapterPosition() != outer.position) {
            return;
        }
        // Example: offset 3, three tags returned and getTags_num() 6 gives 6; that equals the
        // total, so the offset resets to 0 and the next click fetches the first page.
        outer.holder.tagOffset = outer.holder.tagOffset + result.getResultData().size();
        // Start again from the first page once all tags have been shown
        if (outer.holder.tagOffset == outer.adapter.getList().get(outer.position).getTags_num()) {
            outer.holder.tagOffset = 0;
        }
        // The page replaces the old tags rather than adding to them, so the card only ever shows
        // one page.
        outer.holder.tags.clear();
        outer.holder.tags.addAll(result.getResultData());
        outer.holder.tagAdapter.notifyDataSetChanged();
    }
}
