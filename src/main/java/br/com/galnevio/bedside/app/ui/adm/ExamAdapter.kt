/*
 * Shows exam history records as rows in an Android list. Each row gets a status text and date
 * formats chosen from the record's state and timestamps, and one text color picked by state. The
 * adapter keeps a single list reference that getCount, getItem, getItemId and getView all index by
 * position. setExamHistoryList swaps that reference and then notifies the list view so it reads
 * the rows again.
 */
package br.com.galnevio.bedside.app.ui.adm

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.data.model.ExamErrorType
import br.com.galnevio.bedside.app.data.model.ExamState
import br.com.galnevio.bedside.app.persistence.po.ExamHistoryPO
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ExamAdapter (private val context: Context, private var list: List<ExamHistoryPO>) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A fresh row layout is inflated for every call and convertView is not reused, so each row
        // starts with no leftover text or colors.
        val view: View = inflater.inflate(R.layout.exam_adapter, null)

        val treatment: TextView = view.findViewById(R.id.treatment_list)
        val collectionDate: TextView = view.findViewById(R.id.collection_date_list)
        val receivedDate: TextView = view.findViewById(R.id.received_date_list)
        val patientName: TextView = view.findViewById(R.id.patient_name_list)
        val birthday: TextView = view.findViewById(R.id.birthday_list)
        val status: TextView = view.findViewById(R.id.status_list)

        val exam = list[position]

        treatment.text = "${exam.cdAtendimento}"

        // A missing patient gives the unknown-patient string here, and the birthday row below
        // falls back the same way.
        val patName = exam.patient?.patientName ?: context.getString(R.string.unknown_patient)
        patientName.text = patName

        when (exam.state) {
            ExamState.ERROR -> {
                // Only non-general error types put their own label and the stored message into the
                // formatted string; GENERAL_ERROR shows the fixed unknown-error text instead.
                status.text = if (exam.errorType != ExamErrorType.GENERAL_ERROR) {
                    context.getString(R.string.status_error_list, context.getString(exam.errorType.resourceId),  exam.errorMessage)
                } else {
                    context.getString(R.string.unknown_error)
                }
            }
            ExamState.SENT -> {
                val sdf = SimpleDateFormat(context.getString(R.string.date_time_pattern), Locale.getDefault())
                // With a sent date the label holds both the username and the formatted date;
                // without one, only the username.
                val realStatus =  exam.sentDate?.let { date ->
                    context.getString(R.string.sent_with_data_label_list, exam.username, sdf.format(date))
                } ?: context.getString(R.string.sent_label_list, exam.username)
                status.text = realStatus
            }
            else -> status.text = context.getString(exam.state.resourceId)
        }

        // Milliseconds left until midnight; dates within this span are shown as time only
        val hours = 24 - Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // For example, at 15:40 the hour is 15, so hours is 9 and time is 32,400,000 ms; a date at
        // 07:00 that day plus 9 h is 16:00, after now, so only its time is shown, while 06:00 plus
        // 9 h is 15:00, before now, so the date pattern is used. Future dates always pass the
        // check.
        val time = hours * 60 * 60 * 1000L
        val realDate = exam.exam?.collectionDate?.let { date ->
            val realDate = if (date.time + time > Date().time) {
                SimpleDateFormat(context.getString(R.string.time_pattern), Locale.getDefault()).format(date)
            } else {
                SimpleDateFormat(context.getString(R.string.date_pattern), Locale.getDefault()).format(date)
            }
            context.getString(R.string.exam_date_label_list, realDate)
        } ?: context.getString(R.string.unknown_exam_date_label_list)
        collectionDate.text = realDate

        // Uses the same window as the collection date, but the unknown case is still wrapped in
        // the received-date label.
        val recDate = exam.receivedDate?.let { date ->
            if (date.time + time > Date().time) {
                SimpleDateFormat(context.getString(R.string.time_pattern), Locale.getDefault()).format(date)
            } else {
                SimpleDateFormat(context.getString(R.string.date_pattern), Locale.getDefault()).format(date)
            }
        } ?: context.getString(R.string.unknown_date)
        receivedDate.text = context.getString(R.string.received_date_label_list, recDate)


        val bir = exam.patient?.birthday?.let { bir ->
            SimpleDateFormat(context.getString(R.string.date_pattern), Locale.getDefault()).format(bir)
        } ?: context.getString(R.string.unknown_exam_date_label_list)

        birthday.text = bir


        // This when has no else branch, so it must cover every ExamState; adding a state needs a
        // matching color here before the code compiles.
        val textColorId = when (exam.state) {
            ExamState.ERROR -> R.color.error_color_list
            ExamState.SENT -> R.color.sent_color_list
            ExamState.RECEIVED -> R.color.canceled_color_list
            ExamState.WAITING -> R.color.received_color_list
            ExamState.CANCELED_WITH_ERROR -> R.color.canceled_with_error_color_list
            ExamState.CANCELED -> R.color.canceled_color_list
        }

        treatment.setTextColor(ContextCompat.getColor(context, textColorId))
        collectionDate.setTextColor(ContextCompat.getColor(context, textColorId))
        receivedDate.setTextColor(ContextCompat.getColor(context, textColorId))
        patientName.setTextColor(ContextCompat.getColor(context, textColorId))
        birthday.setTextColor(ContextCompat.getColor(context, textColorId))
        status.setTextColor(ContextCompat.getColor(context, textColorId))

        return view
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        // The row id comes from the record's id converted to Long, not from its position.
        return list[position].id.toLong()
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Notifying after the swap makes the list view call getCount and getView again against the new
     * list.
     */
    fun setExamHistoryList(newList: List<ExamHistoryPO>) {
        this.list = newList
        notifyDataSetChanged()
    }
}
