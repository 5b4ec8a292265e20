/*
 * Tests the trace screen: codes come in by scanner or by typing, and duplicate, invalid and empty
 * input is refused. Rows can be deleted, and on commit the backend's trace answer opens the result
 * screen with product, box, can and movement records. add types into the code field and presses
 * add. started peeks at the next started intent without taking it, so next() can still consume it.
 * The scan test also checks that tracing leaves the static AppConfig.pendingItems list empty.
 */
package com.zalrobex.junlebao.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.lanletix.IScanActivity;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.AppConfig;
import com.zalrobex.junlebao.activity.TraceManagerActivity;
import com.zalrobex.junlebao.activity.TraceResultActivity;
import com.zalrobex.junlebao.bean.gjw.TraceDetailsBean;
import com.zalrobex.junlebao.event.StringPair;

import java.util.List;

import org.junit.Test;

public class TraceTest extends AppTestCase {

    /**
     * Feeds a code the way a user types it; an empty string is passed through unchanged to reach
     * the empty-input message.
     */
    private static void add(TraceManagerActivity trace, String code) {
        type(trace, R.id.edt_trace_code, code);
        click(trace, R.id.btn_add);
    }

    /**
     * peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity; the null
     * checks make it false when nothing, or an intent without a component, was started.
     */
    private static boolean started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName());
    }

    private static ListView codes(TraceManagerActivity trace) {
        return trace.findViewById(R.id.mlv_trace);
    }

    @Test
    public void codesByScanAndTypingTraceToTheirProductBoxCansAndMovements() throws Exception {
        loginAsSeedDealer();
        TraceManagerActivity trace = start(TraceManagerActivity.class, new Intent());
        click(trace, R.id.imgbtn_scan);
        IScanActivity scanner = next(trace, IScanActivity.class);
        assertEquals("追溯扫码", text(scanner, R.id.title_center_txt));
        scan("B01A0012411050000000000202");
        // a traced code is not put on the supplement's pending list
        assertTrue(AppConfig.pendingItems.isEmpty());
        add(trace, "68000000050000000001");
        // Two rows: the scanned box code and the typed can code, with the first row keyed by the
        // box-code label.
        assertEquals(2, codes(trace).getAdapter().getCount());
        assertEquals("箱码", ((StringPair) codes(trace).getAdapter().getItem(0)).getKey());

        click(trace, R.id.btn_commit);
        // Commit waits on a backend answer, so the test polls for the started intent before taking
        // it with next().
        waitFor(() -> started(trace, TraceResultActivity.class));
        TraceResultActivity result = next(trace, TraceResultActivity.class);
        String shown = screenText(result);
        assertTrue(shown, shown.contains("产品名称：示例原味酸奶200g×16\n箱码：B01A0012411050000000000202\n"
                + "听码：68000000060000000001\n物流信息\n单据号：PD202611270001\n出入库类型：派单出库\n时间：2026-11-27 10:30:00\n"
                + "商品所属人：石家庄示例经销部\n商品来源：石家庄示例经销部\n预计出库目标：桥西区友谊大街店\n"
                + "实际出库目标：桥西区友谊大街店\n操作员：王建国\n"
                + "单据号：MR202611270001\n出入库类型：配送入库\n"));
        // a box code shows each of its cans; the typed can is the second product
        assertTrue(shown, shown.contains("听码：68000000060000000002"));
        // The recycler holds one product per traced code, two here.
        assertEquals(2, ((RecyclerView) result.findViewById(R.id.rv_trace_result)).getAdapter().getItemCount());
        // The result screen receives its data through the serializable beanData extra; entry 1
        // belongs to the typed can code, and its first vo entry is the box record.
        @SuppressWarnings("unchecked")
        TraceDetailsBean.DataBean.VoListBeanXX canBox = ((List<TraceDetailsBean.DataBean>)
                result.getIntent().getSerializableExtra("beanData")).get(1).getVoList().get(0);
        // a can code shows the box it was packed in, with that can only
        assertEquals("B01A0012411050000000000201", canBox.getBoxcode());
        assertEquals(1, canBox.getVoList().size());
        assertEquals("68000000050000000001", canBox.getVoList().get(0).getBarcode());

        click(result, R.id.ll_scan_again);
        // Scan again just finishes the result screen.
        assertTrue(result.isFinishing());
    }

    @Test
    public void aRepeatedOrInvalidCodeIsRefusedAndDeletingARowDropsThatCode() throws Exception {
        loginAsSeedDealer();
        TraceManagerActivity trace = start(TraceManagerActivity.class, new Intent());
        add(trace, "B01A0012411050000000000202");
        add(trace, "B01A0012411050000000000202");
        // The duplicate, the too-short code and the empty input each answer with their own toast
        // and add no row, so after the can code only two rows remain.
        assertEquals(trace.getString(R.string.scan_repeat), latestToast());
        add(trace, "12345");
        assertEquals("无效码", latestToast());
        add(trace, "");
        assertEquals("请扫描或输入商品码", latestToast());
        add(trace, "68000000050000000001");
        assertEquals(2, codes(trace).getAdapter().getCount());

        // The delete button lives inside the row view, so the test builds row 0 through the
        // adapter's getView and clicks its button there.
        codes(trace).getAdapter().getView(0, null, codes(trace)).findViewById(R.id.btn_delete).performClick();
        // Polled because the removal may reach the adapter after the click returns; once one row
        // is left it must be the can code.
        waitFor(() -> codes(trace).getAdapter().getCount() == 1);
        assertEquals("68000000050000000001", ((StringPair) codes(trace).getAdapter().getItem(0)).getValue());
    }

    @Test
    public void tracingNoCodesWarnsAndAnUnknownCodeAnswersItsMessage() throws Exception {
        loginAsSeedDealer();
        TraceManagerActivity trace = start(TraceManagerActivity.class, new Intent());
        click(trace, R.id.btn_commit);
        // Committing with no codes opens a dialog instead of sending anything; the positive button
        // closes it, so no dialog is shown afterwards.
        assertTrue(shownDialog().getContentView().getText().toString().startsWith("没有添加数码"));
        press(DialogAction.POSITIVE);
        assertEquals(null, shownDialog());

        // A well-formed box code the backend does not know answers with a toast naming the code,
        // and no result screen is started.
        add(trace, "B01A0012411050000000009999");
        click(trace, R.id.btn_commit);
        waitFor(() -> "未查询到数码B01A0012411050000000009999的追溯信息".equals(latestToast()));
        assertFalse(started(trace, TraceResultActivity.class));
    }
}
