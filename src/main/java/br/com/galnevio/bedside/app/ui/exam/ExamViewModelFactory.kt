package br.com.galnevio.bedside.app.ui.exam

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel provider factory to instantiate ExamViewModel.
 * Required given ExamViewModel has a non-empty constructor
 */
class ExamViewModelFactory(val examId: Int, val viewOnly: Boolean) : ViewModelProvider.Factory {

    /**
     * This looks up an (int, boolean) constructor by reflection. Any ViewModel class without one
     * throws NoSuchMethodException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        //Aqui é atua a diferença para chamar o construtor que aceita examId
        return modelClass.getConstructor(Int::class.java,Boolean::class.java).newInstance(examId, viewOnly)
    }
}
