/*
 * Runs a cylinder shut-off test over a diagnostic link and plots each sampled value as a live line
 * chart. SetTestServiceComObj stores the protocol object, passes it to the KwpDiagService
 * singleton and starts the background testingTask loop. The start/stop button writes the volatile
 * mCurrentTestTask. The worker polls it, sends the shut-off request for the chosen cylinder,
 * samples one value every 100 ms, or sends the stop request. The worker never touches views: every
 * status text, chart point and button label reaches the screen as a message to handler, which runs
 * on the main thread.
 */
package com.priralio.edc7runuptestservice;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.priralio.diagcom.management.DiagServiceComProtocol;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class TestingActivity extends BaseActivity implements  OnChartValueSelectedListener {

    /**
     * Message codes understood by handler; they only need to differ from each other inside this
     * activity.
     */
    public final static int MSG_INJECTOR_STATUS_CHANGED = 0xA1;
    public final static int MSG_SHOW_TESTING_STATUS     = 0xA2;
    public final static int MSG_READ_DATA_END           = 0xA3;
    public final static int MSG_TESTING_STOPED          = 0xA4;
    public final static int MSG_UPDATE_DATA             = 0xA5;

    /**
     * States of mCurrentTestTask as seen by the worker loop: START runs one sampling pass, STOP
     * sends the stop request, and NONE makes the worker sleep 500 ms and poll again.
     */
    public final static int TESTING_TASK_NONE           = 0;
    public final static int TESTING_TASK_STOP           = 1;
    public final static int TESTING_TASK_START          = 2;


    /**
     * Each button is built with handler and a 1-based cylinder number; getCurrentShutDownIndex
     * returns that number, and the worker sends it as a byte to shutOffRequest.
     */
    private InjectorStatus mBtnInjector1;      //气缸1按钮处理
    private InjectorStatus mBtnInjector2;      //气缸2按钮处理
    private InjectorStatus mBtnInjector3;      //气缸3按钮处理
    private InjectorStatus mBtnInjector4;      //气缸4按钮处理
    private InjectorStatus mBtnInjector5;      //气缸5按钮处理
    private InjectorStatus mBtnInjector6;      //气缸6按钮处理

    private View mViewError;
    private TextView mTxtErrorInfo;            //错误信息
    private Button mBtnStartTest;              //开始测试按钮
    private LineChart mChart;                  //曲线


    /**
     * Stays null until SetTestServiceComObj runs, which is also where the worker thread is
     * started.
     */
    DiagServiceComProtocol mComProtocol = null;

    /**
     * Palette for addDataSet, indexed by data set count modulo its length.
     */
    int[] mColors = ColorTemplate.VORDIPLOM_COLORS;

    /**
     * Written on the main thread and read on the worker thread, hence volatile; the stop button
     * and the worker's end-of-test reset both change it inside a lock on the activity.
     */
    private volatile int mCurrentTestTask = TESTING_TASK_NONE;      //当前测试任务类型
    /**
     * Cylinder number 1 to 6 chosen at start, 0 when none is selected. It is written before the
     * volatile write of TESTING_TASK_START, so the worker that reads START also sees this value.
     */
    private int mCurrentShutDownIndex = 0;

    /**
     * Builds the six cylinder buttons, configures the chart with one visible left axis starting at
     * 0, seeds it with an empty-looking set and shows the not-started status.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);

        this.isRunning = true;   //把isRunning设置成true

        mBtnInjector1 = new InjectorStatus(handler, 1, findViewById(R.id.btn_test_dll_injector1));
        mBtnInjector2 = new InjectorStatus(handler, 2, findViewById(R.id.btn_test_dll_injector2));
        mBtnInjector3 = new InjectorStatus(handler, 3, findViewById(R.id.btn_test_dll_injector3));
        mBtnInjector4 = new InjectorStatus(handler, 4, findViewById(R.id.btn_test_dll_injector4));
        mBtnInjector5 = new InjectorStatus(handler, 5, findViewById(R.id.btn_test_dll_injector5));
        mBtnInjector6 = new InjectorStatus(handler, 6, findViewById(R.id.btn_test_dll_injector6));

        mViewError = findViewById(R.id.view_test_dll_error_info);
        mTxtErrorInfo = findViewById(R.id.view_test_dll_error_txt);
        mBtnStartTest = findViewById(R.id.btn_test_dll_start_test);
        mBtnStartTest.setOnClickListener(startTestListener);

        mChart = findViewById(R.id.chart1);

        mChart.setOnChartValueSelectedListener(this);
        // no description text
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);

        // Caps the visible x span at 1000 units; samples take x equal to their position, so this
        // is about 1000 samples.
        mChart.setVisibleXRangeMaximum(1000);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularityEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGranularity(1f);  //最小的个别间隔 可以阻止标签重复。
        leftAxis.setValueFormatter(new MyYAxisValueFormatter());

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        // The right axis is configured but disabled, so only the left axis labels are drawn.
        rightAxis.setEnabled(false);

        // initial data set
        mChart.setData(new LineData(createSet()));
        mChart.invalidate();

        showErrorInfo(false, "测试未开始。");
    }

    /**
     * Clearing isRunning ends the worker's while loop. The one-second pause on the main thread is
     * longer than the worker's 500 ms idle sleep and its 100 ms sample sleep.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.isRunning = false;
        SystemClock.sleep(1000);
    }

    /**
     * Entry point for the diagnostic link: stores it, hands it to the shared KwpDiagService
     * instance and starts the worker thread. It returns 0.
     */
    @Override
    public int SetTestServiceComObj(DiagServiceComProtocol comObj) {
        this.mComProtocol = comObj;
        KwpDiagService.instance().setComProtocol(comObj);
        new Thread(testingTask).start();
        return 0;
    }


    /**
     * Created with no Looper argument while the activity is built on the main thread, so every
     * message below is handled on the UI thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INJECTOR_STATUS_CHANGED){
                // getInt yields 0 if the key is missing, and setInjectorShutOff ignores 0 through
                // its default branch.
                int index = msg.getData().getInt("index");
                System.out.println("===== index " + index);
                setInjectorShutOff(index);
            }else if(msg.what == MSG_SHOW_TESTING_STATUS){
                Bundle bundle = msg.getData();
                boolean isError = bundle.getBoolean("isError");
                String status = bundle.getString("status");

                showErrorInfo(isError, status);
            }else if (msg.what == MSG_TESTING_STOPED){
                // Restoring this label matters because the click listener decides between start
                // and stop by comparing the button text.
                mBtnStartTest.setText("开始测试");
            }
            else if(msg.what == MSG_UPDATE_DATA)
            {
                // A 16-bit value from the worker, 0 to 65535.
                int data = msg.getData().getInt("data");
                System.out.println("data:" + data);
                LineData chartdata = mChart.getData();

                ILineDataSet set = chartdata.getDataSetByIndex(0);

                // Recreates the set if the chart holds none, so a cleared chart can still take
                // samples.
                if (set == null) {
                    set = createSet();
                    chartdata.addDataSet(set);
                }
                // x is the current entry count: with only the seed point present, count is 1 and
                // the sample goes to x = 1.
                int cnt = set.getEntryCount();
                set.addEntry(new Entry(cnt, data));
                chartdata.notifyDataChanged();

                // let the chart know it's data has changed
                mChart.notifyDataSetChanged();

                // this automatically refreshes the chart (calls invalidate())
                mChart.moveViewTo(chartdata.getEntryCount() - 7, 50f, YAxis.AxisDependency.LEFT);
                // moveViewTo keeps the left edge seven entries behind the newest one, so the
                // latest samples stay in view.
                mChart.invalidate();
            }else if (msg.what == MSG_READ_DATA_END){
                // Sent only after a pass that was neither interrupted nor failed.
                showErrorInfo(false, "测试已结束，请点击停止退出测试！");
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The button text, not mCurrentTestTask, selects the branch, so the label must always be reset
     * to the start text when a test ends.
     */
    View.OnClickListener startTestListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (mBtnStartTest.getText().equals("开始测试")) {

                //开始测试
                mChart.clear();
                // Each start discards the previous curve and begins again from a fresh seeded set.
                mChart.setData(new LineData(createSet()));
                mChart.invalidate();

                // Besides finding the selected cylinder, this passes false to the shut-off state
                // of every other button.
                mCurrentShutDownIndex = getCurrentShutDownIndex();

                // 0 means no cylinder was selected, so no task is set and the worker keeps idling.
                if (mCurrentShutDownIndex == 0) {
                    mBtnStartTest.setText("开始测试");
                    Toast.makeText(TestingActivity.this, "请关断一个气缸！", Toast.LENGTH_SHORT).show();
                } else {
                    mBtnStartTest.setText("停止测试");
                    setInjectorBtnEnable(false);

                    showErrorInfo(false, "正在进行测试，请稍候...");

                    // Written last, after mCurrentShutDownIndex, so the worker never starts with a
                    // stale cylinder number.
                    mCurrentTestTask = TESTING_TASK_START;

                }
            } else {

                showErrorInfo(false, "正在结束测试，请稍候...");

                // Same lock the worker takes for its check-then-reset at the end of a pass, so
                // that reset cannot replace this STOP with NONE.
                synchronized (TestingActivity.this) {
                    mCurrentTestTask = TESTING_TASK_STOP;
                }

                // Buttons are re-enabled at once, before the worker has sent the stop request.
                setInjectorBtnEnable(true);

            }

        }
    };

    private volatile boolean isRunning = true;

    /**
     * Body of the worker thread started by SetTestServiceComObj; it reports only through handler
     * messages.
     */
    Runnable testingTask = new Runnable() {
        @Override
        public void run() {
            // Stops when onDestroy clears isRunning; both fields are volatile so this thread sees
            // the changes made on the main thread.
            while (isRunning) {

                if (null == mComProtocol){

                }

                // A fresh buffer for each pass; readDataByLocalId fills its inOutBuf.
                KwpDiagServiceMacro.ParaInOutBuf para = new KwpDiagServiceMacro.ParaInOutBuf();
                KwpDiagService diagService = KwpDiagService.instance();

                // mCurrentTestTask is read once here to choose the branch; the sampling loop reads
                // it again before every sample.
                if (TESTING_TASK_START == mCurrentTestTask) {
                    boolean isInterruptTest = false;
                    boolean isTestFailed = false;
                    //---------------------------正在测试----------------------------------
                    if (0 == diagService.shutOffRequest((byte)mCurrentShutDownIndex, (byte)0x00)){

                        // Rechecks the task and isRunning on every sample so pressing stop or
                        // closing the screen ends the sampling within roughly one 100 ms interval.
                        for (int i = 0; i < 100; i++){
                            if (mCurrentTestTask != TESTING_TASK_START || !isRunning){
                                isInterruptTest = true;
                                break;
                            }

                            // A failed read ends sampling early, but it is not treated as an
                            // interrupt, so the task is still reset to NONE; the end message is not
                            // sent, so the failure text stays.
                            if (0 != diagService.readDataByLocalId(0x01, para)){
                                isTestFailed = true;
                                sendStatusMsg(true , "请求结果失败，服务不被响应或通信断开！");
                                break;
                            }else{

                                // Big-endian join of the first two bytes: 0x0B and 0xB8 give
                                // 0x0BB8 = 3000. The 0xFF masks stop a negative byte from
                                // sign-extending into the result.
                                int data = (((para.inOutBuf[0] & 0xFF) << 8) & 0xFF00)|(para.inOutBuf[1] & 0xff);
                                Message message = new Message();
                                message.what = MSG_UPDATE_DATA;
                                Bundle bundle = new Bundle();
                                bundle.putInt("data", data);
                                message.setData(bundle);
                                // Each sample gets its own Message and Bundle, with the key "data"
                                // that the MSG_UPDATE_DATA branch reads.
                                handler.sendMessage(message);

                            }

                            try {
                                // This sleep sets the sample rate; an interrupt is only printed
                                // and sampling goes on.
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        // The shut-off was refused, so the pass counts as failed and no end
                        // message follows; a flag byte is read to explain why.
                        isTestFailed = true;
                        if (0 != diagService.readDataByLocalId(0x56, para)){
                            sendStatusMsg(true, "请求标志位失败，服务不被响应或通信断开！");
                        }else{
                            StringBuffer strBuff = new StringBuffer("测试失败：");
                            // Read without masking; a negative byte sign-extends, but that leaves
                            // bits 0x02 to 0x10 unchanged.
                            int data = para.inOutBuf[0];
                            // Each set bit adds one reason: 0x06 gives both the clutch and the
                            // vehicle-speed texts. Other bits are not reported, and with none of
                            // the four set only the prefix and the full stop are shown.
                            if ((data & 0x02) > 0){
                                strBuff.append("离合器没有激活，");
                            }
                            if ((data & 0x04) > 0){
                                strBuff.append("车速不为0，");
                            }
                            if ((data & 0x08) > 0){
                                strBuff.append("刹车踏板状态不正确，");
                            }
                            if ((data & 0x10) > 0){
                                strBuff.append("发动机转速大于2000");
                            }
                            strBuff.append("。");
                            sendStatusMsg(true, strBuff.toString());
                        }

                    }

                    //-----------------------------------------------------------------
                    if (!isInterruptTest){
                        // A stop pressed since the last check is kept, so it is still sent.
                        synchronized (TestingActivity.this) {
                            if (mCurrentTestTask == TESTING_TASK_START) mCurrentTestTask = TESTING_TASK_NONE;
                        }

                        Message message = new Message();
                        message.what = MSG_READ_DATA_END;
                        // The message is built every time but sent only for a pass that did not
                        // fail.
                        if (!isTestFailed) handler.sendMessage(message);
                    }

                } else if (TESTING_TASK_STOP == mCurrentTestTask){

                    //----------------------------停止测试---------------------------------
                    if (0 != diagService.shutOffStop()){
                        sendStatusMsg(true, "请求终止失败，服务不被响应或通信断开！");
                    }else{
                        sendStatusMsg(false, "测试成功！");
                    }

                    //-----------------------------------------------------------------

                    mCurrentTestTask = TESTING_TASK_NONE;

                    Message message = new Message();
                    message.what = MSG_TESTING_STOPED;
                    handler.sendMessage(message);

                 }else{
                    // Idle poll, so a start can wait up to about 500 ms before the request is
                    // sent.
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Appends one random point between 50 and just under 10050 at x equal to the entry count,
     * narrows the visible span to 6 and scrolls to the end.
     */
    public void addRandomEntry() {
        LineData chartdata = mChart.getData();


        ILineDataSet set = chartdata.getDataSetByIndex(0);

        if (set == null) {
            set = createSet();
            chartdata.addDataSet(set);
        }

        float data = (float) (Math.random() * 10) * 1000 + 50;
        int cnt = set.getEntryCount();
        set.addEntry(new Entry(cnt, data));
        chartdata.notifyDataChanged();

        // let the chart know it's data has changed
        mChart.notifyDataSetChanged();

        mChart.setVisibleXRangeMaximum(6);

        // this automatically refreshes the chart (calls invalidate())
        mChart.moveViewTo(chartdata.getEntryCount() - 7, 50f, YAxis.AxisDependency.LEFT);
    }

    /**
     * Adds a random value to a randomly chosen data set; with a single set the index is always 0.
     * The x value is that set's entry count.
     */
    private void addEntry() {

        LineData data = mChart.getData();

        ILineDataSet set = data.getDataSetByIndex(0);

        int dataSets = (int) (Math.random() * data.getDataSetCount());
        float vals1 = (float) (Math.random() * 10) * 1000f + 50f;
        data.addEntry(new Entry(data.getDataSetByIndex(dataSets).getEntryCount(), vals1), dataSets);


        data.notifyDataChanged();

        // let the chart know it's data has changed
        mChart.notifyDataSetChanged();

        mChart.setVisibleXRangeMaximum(6);
        // this automatically refreshes the chart (calls invalidate())
        mChart.moveViewTo(data.getEntryCount() - 7, 50f, YAxis.AxisDependency.LEFT);
    }

    /**
     * Looks up the entry nearest x = count - 1, which is the last one when x values equal
     * positions, and removes it from set 0.
     */
    private void removeLastEntry() {

        LineData data = mChart.getData();

        if (data != null) {

            ILineDataSet set = data.getDataSetByIndex(0);

            if (set != null) {
                Entry e = set.getEntryForXValue(set.getEntryCount() - 1, Float.NaN);
                data.removeEntry(e, 0);
                data.notifyDataChanged();
                mChart.notifyDataSetChanged();
                mChart.invalidate();
            }
        }
    }

    /**
     * Adds a set with as many points as the chart holds in total, each y in a band above the
     * previous set: with one set present, count is 2 and values fall in 100 to 150.
     */
    private void addDataSet() {

        LineData data = mChart.getData();

        if (data != null) {

            int count = (data.getDataSetCount() + 1);

            ArrayList<Entry> yVals = new ArrayList<Entry>();

            for (int i = 0; i < data.getEntryCount(); i++) {
                yVals.add(new Entry(i, (float) (Math.random() * 50f) + 50f * count));
            }

            LineDataSet set = new LineDataSet(yVals, "DataSet " + count);
            set.setLineWidth(2.5f);
            set.setCircleRadius(4.5f);

            int color = mColors[count % mColors.length];

            set.setColor(color);
            set.setCircleColor(color);
            set.setHighLightColor(color);
            set.setValueTextSize(10f);
            set.setValueTextColor(color);

            data.addDataSet(set);
            data.notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }

    /**
     * Removes the most recently added data set and redraws.
     */
    private void removeDataSet() {

        LineData data = mChart.getData();

        if (data != null) {

            data.removeDataSet(data.getDataSetByIndex(data.getDataSetCount() - 1));

            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }


    /**
     * Builds the engine-speed set seeded with a point at (1, 0). LargeValueFormatter abbreviates
     * point labels, so 3000 shows as 3k.
     */
    private LineDataSet createSet() {

        List<Entry> list = new ArrayList<Entry>();
        list.add(new Entry(1f, 0f));

        LineDataSet set = new LineDataSet(list, "发动机转速");
        set.setLineWidth(2.5f);
        set.setCircleRadius(4.5f);
        set.setColor(Color.rgb(240, 99, 99));
        set.setCircleColor(Color.rgb(240, 99, 99));
        set.setHighLightColor(Color.rgb(190, 190, 190));
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setValueTextSize(10f);
        set.setValueFormatter(new LargeValueFormatter());

        return set;
    }

    /**
     * Disabled while a test runs so the selected cylinder cannot change mid-test.
     */
    public void setInjectorBtnEnable(boolean isEnable){
        mBtnInjector1.setEnable(isEnable);
        mBtnInjector2.setEnable(isEnable);
        mBtnInjector3.setEnable(isEnable);
        mBtnInjector4.setEnable(isEnable);
        mBtnInjector5.setEnable(isEnable);
        mBtnInjector6.setEnable(isEnable);
    }

    /**
     * Passes false to the shut-off state of the five other buttons and leaves the chosen one
     * untouched; 0 or any value outside 1 to 6 changes nothing.
     */
    public void setInjectorShutOff(int index){
        boolean isEnable = false;

        switch(index){
            case 1:
                mBtnInjector2.changeShutDownStatus(isEnable);
                mBtnInjector3.changeShutDownStatus(isEnable);
                mBtnInjector4.changeShutDownStatus(isEnable);
                mBtnInjector5.changeShutDownStatus(isEnable);
                mBtnInjector6.changeShutDownStatus(isEnable);
                break;
            case 2:
                mBtnInjector1.changeShutDownStatus(isEnable);
                mBtnInjector3.changeShutDownStatus(isEnable);
                mBtnInjector4.changeShutDownStatus(isEnable);
                mBtnInjector5.changeShutDownStatus(isEnable);
                mBtnInjector6.changeShutDownStatus(isEnable);
                break;
            case 3:
                mBtnInjector1.changeShutDownStatus(isEnable);
                mBtnInjector2.changeShutDownStatus(isEnable);
                mBtnInjector4.changeShutDownStatus(isEnable);
                mBtnInjector5.changeShutDownStatus(isEnable);
                mBtnInjector6.changeShutDownStatus(isEnable);
                break;
            case 4:
                mBtnInjector1.changeShutDownStatus(isEnable);
                mBtnInjector2.changeShutDownStatus(isEnable);
                mBtnInjector3.changeShutDownStatus(isEnable);
                mBtnInjector5.changeShutDownStatus(isEnable);
                mBtnInjector6.changeShutDownStatus(isEnable);
                break;
            case 5:
                mBtnInjector1.changeShutDownStatus(isEnable);
                mBtnInjector2.changeShutDownStatus(isEnable);
                mBtnInjector3.changeShutDownStatus(isEnable);
                mBtnInjector4.changeShutDownStatus(isEnable);
                mBtnInjector6.changeShutDownStatus(isEnable);
                break;
            case 6:
                mBtnInjector1.changeShutDownStatus(isEnable);
                mBtnInjector2.changeShutDownStatus(isEnable);
                mBtnInjector3.changeShutDownStatus(isEnable);
                mBtnInjector4.changeShutDownStatus(isEnable);
                mBtnInjector5.changeShutDownStatus(isEnable);
                break;
            default:
                 break;
        }
    }

    /**
     * Checks buttons in order 1 to 6 and takes the first that reports shut down, so if several do,
     * the lowest number wins and the rest are then set to false. Returns 0 when none is shut down.
     */
    public int getCurrentShutDownIndex(){
        int index = 0;

        if (this.mBtnInjector1.getShutDownStatus()){
            index = mBtnInjector1.getIndex();
        }else if (this.mBtnInjector2.getShutDownStatus()){
            index = mBtnInjector2.getIndex();
        } else if (this.mBtnInjector3.getShutDownStatus()){
            index = mBtnInjector3.getIndex();
        }else if (this.mBtnInjector4.getShutDownStatus()){
            index = mBtnInjector4.getIndex();
        }else if (this.mBtnInjector5.getShutDownStatus()){
            index = mBtnInjector5.getIndex();
        }else if (this.mBtnInjector6.getShutDownStatus()){
            index = mBtnInjector6.getIndex();
        }

        setInjectorShutOff(index);

        return index;
    }

    /**
     * Sets the status colour from resources according to isError; it touches a view, so only the
     * main thread may call it, which is why the worker uses sendStatusMsg.
     */
    public void showErrorInfo(boolean isError, String sts) {

        if (isError){
            int colorError = ContextCompat.getColor(this, R.color.colorError);
            this.mTxtErrorInfo.setTextColor(colorError);
        }else{
            int colorGood = ContextCompat.getColor(this, R.color.colorGood);
            this.mTxtErrorInfo.setTextColor(colorGood);
        }

        this.mTxtErrorInfo.setText(sts);
    }

    /**
     * Callable from any thread: wraps the status in a MSG_SHOW_TESTING_STATUS message for handler.
     */
    public void sendStatusMsg(boolean isError, String info){
        Message message = new Message();
        message.what = MSG_SHOW_TESTING_STATUS;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isError", isError);
        bundle.putString("status", info);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * Chart selection callbacks required by the listener interface; selecting a point does
     * nothing.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
