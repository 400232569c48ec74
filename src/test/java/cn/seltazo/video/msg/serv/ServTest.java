/*
 * Tests the persisted data services. A DataServ reads its stored JSON when it is first created,
 * and ProgressServ emits progress only for the current issue. The user and task services must
 * answer a second init made right after the first.
 */
package cn.seltazo.video.msg.serv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.seltazo.video.AppTestBase;
import cn.seltazo.video.msg.serv.model.ProgressData;
import cn.seltazo.video.msg.serv.model.TaskData;

import com.tencent.mmkv.MMKV;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class ServTest extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void storedDataIsReadAtStartAndSavingNothingKeepsTheStream() throws Exception {
        // TaskData is written into the serv_m storage before any instance of its service exists.
        MMKV.mmkvWithID("serv_m").putString("kv_data_TaskData", "{stepNumber:3}");
        // DataServ keeps its instances in a private static map. Clearing the map makes get() build
        // a new instance, which must read the stored step number 3.
        Field field = DataServ.class.getDeclaredField("map");
        field.setAccessible(true);
        Map<String, DataServ> map = (Map<String, DataServ>) field.get(null);
        // A copy of the map is restored in finally, so later tests get the same instances back.
        Map<String, DataServ> kept = new LinkedHashMap<>(map);
        // As after a restart: no instance yet, the data only in storage.
        map.clear();
        try {
            DataServ<TaskData> serv = DataServ.get(DataServ.TASK_DATA);
            assertEquals(3, serv.getData().getStepNumber());
            // After saving null, getData() returns null.
            serv.save(null);
            assertNull(serv.getData());
        } finally {
            map.clear();
            map.putAll(kept);
        }
    }

    @Test
    public void progressEmitsOnlyTheCurrentIssuesEntry() {
        ProgressServ serv = new ProgressServ("p");
        TestObserver<ProgressData> seen = serv.observable().test();
        // This first save comes before issue 3 is made current, so only the second save, with
        // number 2, is emitted.
        serv.save("3", 1, 5);
        serv.saveCurrentIssue("3");
        serv.save("3", 2, 5);
        seen.awaitCount(1);
        // awaitCount waits for one value, and the count must then be exactly 1.
        assertEquals(1, seen.valueCount());
        assertEquals(2, seen.values().get(0).getNumber());
    }

    @Test
    public void initCalledAgainWhileLoadingAnswersBothCallers() {
        Context app = RuntimeEnvironment.getApplication();
        // retry() precedes only the first init. Each second init is made at once, before the wait,
        // and both observers must receive one value within 10 s.
        TestObserver<Boolean> user = UserServ.getInstance().retry().init(app).test();
        TestObserver<Boolean> userAgain = UserServ.getInstance().init(app).test();
        assertTrue(waitFor(10000, () -> user.valueCount() == 1 && userAgain.valueCount() == 1));
        TestObserver<Boolean> task = TaskServ.getInstance().retry().init().test();
        TestObserver<Boolean> taskAgain = TaskServ.getInstance().init().test();
        assertTrue(waitFor(10000, () -> task.valueCount() == 1 && taskAgain.valueCount() == 1));
    }
}
