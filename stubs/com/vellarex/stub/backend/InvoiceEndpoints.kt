/*
 * Backend stand-in: the invoice endpoints (invoiceable tickets, records, issue, detail, correct).
 * Every signed-in user starts with the seeded tickets (invoice_tickets.json); issuing moves the chosen
 * tickets into a new record of that user's history, and a correction flushes the record (red entry)
 * and reissues it with the new title. State is kept in memory per user token.
 */
package com.vellarex.stub.backend

import com.google.gson.reflect.TypeToken
import com.vellarex.stub.backend.BackendStandIn.fail
import com.vellarex.stub.backend.BackendStandIn.ok
import com.vellarex.stub.backend.BackendStandIn.route
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object InvoiceEndpoints {
    private class Ticket(
        val ticketId: String, val costType: String, val busType: String, val ticketName: String, val realPrice: String,
        val lineName: String, val departTime: String, val upStation: String, val downStation: String,
    )

    private class Red(val redCreateTime: String, val redStatus: String, val redStatusName: String, val redReturnMsg: String)

    /** Serialized as the app's InvoiceRecord; the tickets and red entries are only sent by the detail. */
    private class Record(
        val invoiceDetailUuid: String, val recordTitle: String, val applyTime: String, val invoiceAmount: String,
        val invoiceType: String, @Transient val tickets: List<Ticket>,
    ) {
        val invoiceStatus = "2"
        val invoiceStatusName = "开票成功"
        var invoiceTitleType = ""
        var invoiceTitle = ""
        var taxNum = ""
        var accountAddress = ""
        var email = ""
        var returnMsg = "发票已开具"
        val canReInvoice = "1"
        @Transient val reds = ArrayList<Red>()

        fun setTitle(call: BackendStandIn.Call) {
            invoiceTitleType = call.str("invoiceTitleType")
            invoiceTitle = call.str("invoiceTitle")
            taxNum = call.str("taxNum")
            accountAddress = call.str("accountAddress")
            email = call.str("eMail")
        }
    }

    private class Account(val pending: MutableList<Ticket>, val records: MutableList<Record> = ArrayList())

    private val seedTickets: List<Ticket> by lazy {
        BackendStandIn.seed("invoice_tickets.json", object : TypeToken<List<Ticket>>() {}.type)
    }
    private val accounts = HashMap<String, Account>()

    private fun account(call: BackendStandIn.Call) = accounts.getOrPut(call.token) { Account(seedTickets.toMutableList()) }

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

    /** The title fields a request must carry: title and e-mail, and a tax number for a company ("0"). */
    private fun titleError(call: BackendStandIn.Call): String? = when {
        call.str("invoiceTitle").isBlank() -> "请填写发票抬头"
        call.str("eMail").isBlank() -> "请填写您的邮箱地址"
        call.str("invoiceTitleType") == "0" && call.str("taxNum").isBlank() -> "请填写税号"
        else -> null
    }

    fun register() {
        route("api/appClient/auth/invoice/v1/invoiceList", signedIn = true) { call ->
            ok(account(call).pending.filter { it.busType == call.str("busType") })
        }
        route("api/appClient/auth/invoice/v1/invoiceRecordList", signedIn = true) { call ->
            val size = call.str("pageSize").toIntOrNull() ?: Int.MAX_VALUE
            val index = (call.str("pageIndex").toIntOrNull() ?: 1).coerceAtLeast(1)
            ok(account(call).records.reversed().drop((index - 1) * size).take(size))
        }
        route("api/appClient/auth/invoice/v1/doInvoice", signedIn = true) { call ->
            val account = account(call)
            val wanted = call.body.getAsJsonArray("ticketIdArray")?.map {
                it.asJsonObject.get("ticketId").asString + "#" + it.asJsonObject.get("costType").asString
            }.orEmpty()
            val tickets = account.pending.filter { it.ticketId + "#" + it.costType in wanted }
            val error = titleError(call)
            when {
                wanted.isEmpty() || tickets.size != wanted.distinct().size -> fail("所选车票不可开票")
                error != null -> fail(error)
                else -> {
                    val amount = tickets.fold(BigDecimal.ZERO) { sum, t -> sum.add(BigDecimal(t.realPrice)) }
                    val type = if (call.str("invoiceType") == "2") "2" else "1"
                    val record = Record(
                        UUID.randomUUID().toString(), if (type == "2") "电子专用发票" else "电子普通发票", now(),
                        amount.setScale(2).toPlainString(), type, tickets,
                    )
                    record.setTitle(call)
                    account.pending.removeAll(tickets)
                    account.records.add(record)
                    ok(null)
                }
            }
        }
        route("api/appClient/auth/invoice/v1/invoiceDetail", signedIn = true) { call ->
            val record = account(call).records.find { it.invoiceDetailUuid == call.str("invoiceDetailUuid") }
                ?: return@route fail("开票记录不存在")
            ok(mapOf("ticketList" to record.tickets, "redList" to record.reds))
        }
        route("api/appClient/auth/invoice/v1/invoiceCorrect", signedIn = true) { call ->
            val record = account(call).records.find { it.invoiceDetailUuid == call.str("invoiceDetailUuid") }
            val error = titleError(call)
            when {
                record == null -> fail("开票记录不存在")
                error != null -> fail(error)
                else -> {
                    record.reds.add(Red(now(), "2", "冲红成功", "原发票已冲红"))
                    record.setTitle(call)
                    record.returnMsg = "发票已重开"
                    ok(null)
                }
            }
        }
    }
}
