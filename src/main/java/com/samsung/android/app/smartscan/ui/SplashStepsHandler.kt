/*
 * A process-wide singleton holding an ordered list of splash steps and a cursor into it. start
 * resets the cursor and runs the first step, and goNext and goPrevious move the cursor by one and
 * run the step there. Steps and data should be in place before start. clear empties the list but
 * keeps the cursor and data.
 */
package com.samsung.android.app.smartscan.ui

import android.content.Context
import android.net.Uri

object SplashStepsHandler {
    private val mSteps = ArrayList<SplashScreenActivity.Step>()
    /**
     * -1 means no step has run yet, so the first goNext moves to index 0.
     */
    private var mCurrentStepIdx = -1
    private var mData: Uri? = null
    fun start(context: Context) {
        mCurrentStepIdx = -1
        goNext(context)
    }

    fun goNext(context: Context) {
        // Moving past the end runs nothing, yet the index keeps rising; with 2 steps, a third
        // goNext leaves it at 2.
        mCurrentStepIdx++
        if (mSteps.size > mCurrentStepIdx) {
            mSteps[mCurrentStepIdx].handle(context, mData)
        }
    }

    fun goPrevious(context: Context) {
        mCurrentStepIdx--
        if (mSteps.size > mCurrentStepIdx && mCurrentStepIdx >= 0) {
            // Unlike goNext, the stored Uri is not passed when moving back.
            mSteps[mCurrentStepIdx].handle(context)
        }
    }

    fun addStep(step: SplashScreenActivity.Step) {
        mSteps.add(step)
    }

    fun clear() {
        mSteps.clear()
    }

    fun setData(data: Uri?) {
        mData = data
    }
}
