package com.elnelio.android.ui.utils;

import com.elnelio.android.network.models.request.PollQuestionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * This class serves as the global storage for the poll questions.
 *
 * Apart from the the {@link #pollQuestionInfoList} field this class also uses:
 * a single object of itself, {@link #mutex} for synchronization
 *
 * @see PollQuestionInfo
 *
 */
public class PollQuestionsInfo {
    private static final String TAG = PollQuestionsInfo.class.getCanonicalName();

    // List of poll questions, shared between threads.
    private volatile List<PollQuestionInfo> pollQuestionInfoList;

    // Only a single instance of this class is permitted at any point of time.
    private static volatile PollQuestionsInfo sInstance;

    // To support synchronization.
    private static final Object mutex = new Object();

    /**
     * Throws if an instance already exists, so only getInstance can create it.
     */
    private PollQuestionsInfo(){
        if(sInstance != null){
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        pollQuestionInfoList = new ArrayList<>();
    }

    public static PollQuestionsInfo getInstance(){
        // The volatile field is read once into a local, so the fast path needs no lock. It is read
        // again under the mutex so two threads cannot both create an instance.
        PollQuestionsInfo result = sInstance;

        if (result == null) {

            synchronized (mutex) {

                result = sInstance;
                if (result == null) {
                    sInstance = result = new PollQuestionsInfo();
                }
            }
        }

        return result;
    }

    public void addPollQuestion(PollQuestionInfo pollQuestionInfo){
        synchronized (mutex) {
            pollQuestionInfoList.add(pollQuestionInfo);
        }
    }

    public void addPollQuestion(int index, PollQuestionInfo pollQuestionInfo){
        synchronized (mutex) {
            pollQuestionInfoList.add(index, pollQuestionInfo);
        }
    }

    public void removePollQuestion(PollQuestionInfo pollQuestionInfo){
        synchronized (mutex) {
            pollQuestionInfoList.remove(pollQuestionInfo);
        }
    }

    public void removePollQuestion(int index){
        synchronized (mutex) {
            pollQuestionInfoList.remove(index);
        }
    }

    public void removeAllPollQuestions(){
        synchronized (mutex) {
            pollQuestionInfoList.clear();
        }
    }

    /**
     * Clears before copying. Passing the list returned by getPollQuestionInfoList therefore leaves
     * it empty.
     */
    public void updatePollQuestionInfoList(List<PollQuestionInfo> pollQuestionInfoList) {
        synchronized (mutex) {
            if(this.pollQuestionInfoList.size() > 0){
                this.pollQuestionInfoList.clear();
            }
            this.pollQuestionInfoList.addAll(pollQuestionInfoList);
        }
    }

    /**
     * Returns the live list, not a copy. Changes through it alter the shared store.
     */
    public List<PollQuestionInfo> getPollQuestionInfoList() {
        return pollQuestionInfoList;
    }

    // To prevent singleton corruption during de-serialization.
    // Ensures that a new instance of PollQuestionsInfo class is not created at the time
    // of de-serialization.
    protected PollQuestionsInfo readResolve() {
        return getInstance();
    }
}
