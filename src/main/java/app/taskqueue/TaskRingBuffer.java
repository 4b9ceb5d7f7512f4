/*
 * Fixed ring of 128 slots for coroutine scheduler tasks. offer advances producerIndex without
 * compare-and-set, so it expects one caller at a time, while poll and tryRemoveAt claim tasks with
 * atomic operations. Both indices only grow and are masked with 127 to pick a slot, and
 * blockingTasksInBuffer counts held tasks of mode 1.
 */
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
        AtomicIntegerFieldUpdater<TaskRingBuffer> producerUpdater = producerIndexUpdater;
        int producer = producerUpdater.get(this);
        int consumer = consumerIndexUpdater.get(this);
        // Buffer is full: hand the task back to the caller
        if (producer - consumer == 127) {
            return task;
        }
        if (task.taskContext.getTaskMode() == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        int slot = producerUpdater.get(this) & 127;
        // A consumer may already have advanced consumerIndex without clearing this slot yet, so
        // the write waits until the slot is empty.
        while (this.buffer.get(slot) != null) {
            Thread.yield();
        }
        this.buffer.lazySet(slot, task);
        producerUpdater.incrementAndGet(this);
        return null;
    }

    public final Task poll() {
        int slot;
        Task task;
        while (true) {
            int consumer = consumerIndexUpdater.get(this);
            if (consumer - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            slot = consumer & 127;
            // The compare-and-set gives this index to exactly one consumer; if tryRemoveAt already
            // emptied the slot, the loop goes on to the next index.
            if (consumerIndexUpdater.compareAndSet(this, consumer, consumer + 1) && (task = (Task) this.buffer.getAndSet(slot, null)) != null) {
                if (task.taskContext.getTaskMode() == 1) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return task;
            }
        }
    }

    /**
     * Takes the task only when its mode-1 status equals blockingOnly, and leaves consumerIndex
     * unchanged so that poll later skips the emptied slot. The compare-and-set is retried while
     * the same task remains; if another thread takes it first, the result is null.
     */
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
