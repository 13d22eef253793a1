/*
 * Follows a received order from its detail screen through a review to the book's page, and checks
 * that an order not yet received gets no review. Orders come from MallTest.order, so the detail
 * screen shows its address holder 张三 and its one line named 书.
 */
package sljm.mindcloud.mall;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.BookDetailedActivity;
import sljm.mindcloud.activity.mall.CommentDetailedActivity;
import sljm.mindcloud.activity.mall.CommentViewActivity;
import sljm.mindcloud.activity.mall.NeedCommentGoodsListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReviewTest extends MallTest {

    @Test
    public void orderDetailsThenReviewTheBookAndSeeTheReview() throws Exception {
        String cuid = customer("13755500009");
        String puId = order(cuid, "506", "30.00");
        // State 3 is the received state the review flow starts from; after the review it becomes
        // 4.
        state(puId, "3");

        CommentDetailedActivity detail = start(CommentDetailedActivity.class, new Intent().putExtra("purchaseId", puId));
        waitFor(() -> text(detail, R.id.item_address_single_name).equals("张三"));
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.comment_detailed_ll_he_zi)).getChildCount());
        layout(detail);
        assertTrue(shows(detail, "书"));

        click(detail, R.id.comment_detailed_btn_comment);
        NeedCommentGoodsListActivity goods = next(detail, NeedCommentGoodsListActivity.class);
        ListView lv = (ListView) goods.findViewById(R.id.my_order_lv);
        click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.item_order_inner_btn_comment));
        CommentViewActivity review = next(goods, CommentViewActivity.class);
        click(review, R.id.comment_view_tv_ok);
        // Submitting with no rating chosen is refused; tapping comment_view_iv4 then supplies one.
        waitToast("评分不能为空");
        click(review, R.id.comment_view_iv4);
        ((android.widget.EditText) review.findViewById(R.id.comment_view_et_comment)).setText("发散思维的题目很有意思");
        click(review, R.id.comment_view_tv_ok);
        waitToast("评价成功");
        assertTrue(review.isFinishing());
        assertEquals("4", backend().store.find("orders", "puId", puId).get("puState").getAsString());

        BookDetailedActivity book = start(BookDetailedActivity.class, new Intent().putExtra("bookId", "506"));
        waitFor(() -> text(book, R.id.book_detailed_tv_comment_detailed).equals("发散思维的题目很有意思"));
    }

    @Test
    public void goodsNotYetReceivedCantBeReviewed() throws Exception {
        String puId = order(customer("13755500012"), "507", "38.00");
        // State 1: paid but not yet received.
        state(puId, "1");
        // Counted before submitting, so the check compares with whatever reviews this book already
        // has.
        int reviews = backend().store.where("evaluates", "bookId", "507").size();
        CommentViewActivity review = start(CommentViewActivity.class, new Intent().putExtra("bookId", "507").putExtra("puId", puId));
        click(review, R.id.comment_view_iv5);
        ((android.widget.EditText) review.findViewById(R.id.comment_view_et_comment)).setText("还没收到");
        click(review, R.id.comment_view_tv_ok);
        // A fixed pause, as the expected outcome is that nothing happens and there is no condition
        // to wait for.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(reviews, backend().store.where("evaluates", "bookId", "507").size());
        // The screen stays open when the review is not taken.
        assertFalse(review.isFinishing());
    }
}
