/*
 * Drives TestingActivity under Robolectric against a DiagServiceComProtocol whose engine speed,
 * condition bits and connection each test sets, then checks the status line's text and colour, the
 * start button's label, the injector buttons and the chart's first data set. Each test gets a
 * fresh screen and link from openScreen, and closeScreen destroys the screen. Work done off the
 * main thread is seen only through waitFor, which keeps idling the main looper so that posted
 * messages reach the views before the checks.
 */
package com.priralio.edc7runuptestservice;

import android.widget.Button;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.priralio.diagcom.management.DiagServiceComProtocol;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestingActivityTest {

    private ActivityController<TestingActivity> controller;
    private TestingActivity activity;
    private DiagServiceComProtocol unit;
    private TextView status;
    private Button start;
    private LineChart chart;

    @Before
    public void openScreen() {
        controller = Robolectric.buildActivity(TestingActivity.class).setup();
        activity = controller.get();
        unit = new DiagServiceComProtocol();
        assertEquals(0, activity.SetTestServiceComObj(unit));
        status = activity.findViewById(R.id.view_test_dll_error_txt);
        start = activity.findViewById(R.id.btn_test_dll_start_test);
        chart = activity.findViewById(R.id.chart1);
    }

    @After
    public void closeScreen() {
        controller.destroy();
    }

    private Button injector(int index) {
        int[] ids = {R.id.btn_test_dll_injector1, R.id.btn_test_dll_injector2, R.id.btn_test_dll_injector3,
                R.id.btn_test_dll_injector4, R.id.btn_test_dll_injector5, R.id.btn_test_dll_injector6};
        // index counts from 1, like the injector numbers 1 to 6; 0 or 7 throws
        // ArrayIndexOutOfBoundsException.
        return activity.findViewById(ids[index - 1]);
    }

    private ILineDataSet speeds() {
        return chart.getData().getDataSetByIndex(0);
    }

    /** Lets the worker thread run, handling its messages on the main thread, until cond holds. */
    private void waitFor(BooleanSupplier cond) throws InterruptedException {
        // The limit is 20000 ms in all. Each pass sleeps 20 ms so the worker can move on, then
        // idles the main looper so its posted messages update the views that cond reads.
        long end = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    private void assertStatus(String text, int color) {
        assertEquals(text, status.getText().toString());
        assertEquals(activity.getColor(color), status.getCurrentTextColor());
    }

    /** The failure text is not replaced by the end message. */
    private void assertStatusStays(String text) throws InterruptedException {
        waitFor(() -> status.getText().toString().equals(text));
        // The extra 300 ms and the idle give a late end message time to arrive, so the check below
        // fails if that message replaces the failure text.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertStatus(text, R.color.colorError);
    }

    @Test
    public void opensWithStatusStartLabelAndFirstPoint() {
        assertStatus("测试未开始。", R.color.colorGood);
        assertEquals("开始测试", start.getText().toString());
        // Before any run the chart already holds one data set with a single point at 0, so a run's
        // points start at index 1.
        assertEquals(1, chart.getData().getDataSetCount());
        assertEquals(1, speeds().getEntryCount());
        assertEquals(0f, speeds().getEntryForIndex(0).getY(), 0f);
    }

    @Test
    public void choosingAnotherInjectorClearsTheOneBefore() {
        injector(2).performClick();
        shadowOf(getMainLooper()).idle();
        injector(5).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(5, activity.getCurrentShutDownIndex());
        // The tint is the only visible sign of the state: injector 2 must look like untouched
        // injector 1 again and unlike injector 5, which is now shut off.
        assertNotEquals(injector(5).getBackgroundTintList(), injector(2).getBackgroundTintList());
        assertEquals(injector(1).getBackgroundTintList(), injector(2).getBackgroundTintList());

        injector(5).performClick();
        assertEquals(0, activity.getCurrentShutDownIndex());
    }

    @Test
    public void startWithNoInjectorChosenAsksForOne() {
        start.performClick();

        assertEquals("请关断一个气缸！", ShadowToast.getTextOfLatestToast());
        assertEquals("开始测试", start.getText().toString());
    }

    @Test
    public void addRandomEntryAddsOnePoint() {
        activity.addRandomEntry();
        assertEquals(2, speeds().getEntryCount());
    }

    @Test
    public void runPlotsEngineSpeedThenStopEndsShutOff() throws InterruptedException {
        // The speed set before start is what the first sampled point shows, so index 1 must read
        // 800.
        unit.setEngineSpeed(800);
        injector(3).performClick();
        start.performClick();

        assertEquals("停止测试", start.getText().toString());
        assertFalse(injector(1).isEnabled());
        assertStatus("正在进行测试，请稍候...", R.color.colorGood);

        // Three points prove that sampling has begun, and by then the unit must hold injector 3
        // shut off, before the speed is raised.
        waitFor(() -> speeds().getEntryCount() >= 3);
        assertEquals(3, unit.getShutOffInjector());
        unit.setEngineSpeed(1650);
        waitFor(() -> status.getText().toString().startsWith("测试已结束"));

        // The initial point plus 100 sampled ones gives 101. The last point reads the raised 1650,
        // and no point falls below the one before it, because the speed only rose.
        assertEquals(101, speeds().getEntryCount());
        assertEquals(800f, speeds().getEntryForIndex(1).getY(), 0f);
        assertEquals(1650f, speeds().getEntryForIndex(100).getY(), 0f);
        for (int i = 2; i <= 100; i++) {
            assertTrue(speeds().getEntryForIndex(i - 1).getY() <= speeds().getEntryForIndex(i).getY());
        }
        assertStatus("测试已结束，请点击停止退出测试！", R.color.colorGood);

        // Stopping re-enables the injectors at once, while the worker is still ending the
        // shut-off; the label goes back to the start text only after that finishes.
        start.performClick();
        assertStatus("正在结束测试，请稍候...", R.color.colorGood);
        assertTrue(injector(1).isEnabled());
        waitFor(() -> start.getText().toString().equals("开始测试"));
        assertStatus("测试成功！", R.color.colorGood);
        assertEquals(0, unit.getShutOffInjector());
    }

    @Test
    public void refusedShutOffNamesTheConditionsAndStays() throws InterruptedException {
        unit.setConditionBits(0x02 | 0x10);
        injector(4).performClick();
        start.performClick();

        assertStatusStays("测试失败：离合器没有激活，发动机转速大于2000。");
        assertEquals(0, unit.getShutOffInjector());
    }

    @Test
    public void linkLostDuringSamplingAndOnStop() throws InterruptedException {
        injector(1).performClick();
        start.performClick();
        waitFor(() -> speeds().getEntryCount() >= 2);
        // Cutting the link after the second point makes the next read fail during the run. The
        // stop that follows also fails, and the label still goes back to the start text while the
        // status keeps the error colour.
        unit.setConnected(false);

        assertStatusStays("请求结果失败，服务不被响应或通信断开！");

        start.performClick();
        waitFor(() -> start.getText().toString().equals("开始测试"));
        assertStatus("请求终止失败，服务不被响应或通信断开！", R.color.colorError);
    }
}
