package app.taskqueue;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.scheduling.Task;

public final class TaskRingBuffer {
    public final AtomicReferenceArray<Object> buffer = new AtomicReferenceArray<>(128);
    private volatile Object lastScheduledTask;
    public static final AtomicReferenceFieldUpdater<TaskRingBuffer,Object> lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(TaskRingBuffer.class, Object.class, "lastScheduledTask");
    private volatile int producerIndex;
    public static final AtomicIntegerFieldUpdater<TaskRingBuffer> producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskRingBuffer.class, "producerIndex");
    private volatile int consumerIndex;
    public static final AtomicIntegerFieldUpdater<TaskRingBuffer> consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskRingBuffer.class, "consumerIndex");
    private volatile int blockingTasksInBuffer;
    public static final AtomicIntegerFieldUpdater<TaskRingBuffer> blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskRingBuffer.class, "blockingTasksInBuffer");

    public final Task offer(Task task) {
        AtomicIntegerFieldUpdater<TaskRingBuffer> producerIndexUpdater2 = producerIndexUpdater;
        int i = producerIndexUpdater2.get(this);
        int i2 = consumerIndexUpdater.get(this);
        // Buffer is full: hand the task back to the caller
        if (i - i2 == 127) {
            return task;
        }
        if (task.taskContext.getTaskMode() == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        int i3 = producerIndexUpdater2.get(this) & 127;
        while (this.buffer.get(i3) != null) {
            Thread.yield();
        }
        this.buffer.lazySet(i3, task);
        producerIndexUpdater2.incrementAndGet(this);
        return null;
    }

    public final Task poll() {
        int i;
        Task task;
        while (true) {
            int i2 = consumerIndexUpdater.get(this);
            if (i2 - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            i = i2 & 127;
            if (consumerIndexUpdater.compareAndSet(this, i2, i2 + 1) && (task = (Task) this.buffer.getAndSet(i, null)) != null) {
                if (task.taskContext.getTaskMode() == 1) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return task;
            }
        }
    }

    public final Task tryRemoveAt(int index, boolean blockingOnly) {
        int slot = index & 127;
        Task task = (Task) this.buffer.get(slot);
        // Only take the task if its blocking mode matches the request
        if (task != null && (task.taskContext.getTaskMode() == 1) == blockingOnly) {
            do {
                if (this.buffer.compareAndSet(slot, task, null)) {
                    if (blockingOnly) {
                        blockingTasksInBufferUpdater.decrementAndGet(this);
                    }
                    return task;
                }
            } while (this.buffer.get(slot) == task);
        }
        return null;
    }
}
