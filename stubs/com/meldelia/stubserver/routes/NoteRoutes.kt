// Stand-in for the company's server: the notes of a lead (v2 leads/{id}/notes: list, add, edit, delete) and of an
// advocate (v2 advocates/{id}/notes: list, edit, delete; adding one is SignUpRoutes' addAdvocateNote). A note is
// written by the sales rep who looks after the lead or advocate.
package com.meldelia.stubserver.routes

import com.google.gson.JsonObject
import com.meldelia.stubserver.Reply
import com.meldelia.stubserver.Request
import com.meldelia.stubserver.Route
import com.meldelia.stubserver.failure
import com.meldelia.stubserver.json
import com.meldelia.stubserver.str
import com.meldelia.stubserver.success
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Where the notes of a lead or an advocate are kept: their table and the owner's key in it. */
private class Notes(val table: String, val ownerKey: String)

private val leadNotes = Notes("lead_notes", "lead_id")
private val advocateNotes = Notes("advocate_notes", "advocate_id")

val noteRoutes = listOf(
    Route("GET", "api/v2/leads/{id}/notes") { list(it, leadNotes) },
    Route("POST", "api/v2/leads/{id}/notes") { addLeadNote(it) },
    Route("PATCH", "api/v2/leads/{id}/notes/{noteId}") { edit(it, leadNotes) },
    Route("DELETE", "api/v2/leads/{id}/notes/{noteId}") { remove(it, leadNotes) },
    Route("GET", "api/v2/advocates/{id}/notes") { list(it, advocateNotes) },
    Route("PATCH", "api/v2/advocates/{id}/notes/{noteId}") { edit(it, advocateNotes) },
    Route("DELETE", "api/v2/advocates/{id}/notes/{noteId}") { remove(it, advocateNotes) }
)

/** A note as the app reads it (NoteElement). */
private fun noteJson(note: JsonObject) = mapOf(
    "id" to note.str("id"),
    "type" to "notes",
    "attributes" to mapOf(
        "note_desc" to note.str("note_desc"), "added_on" to note.str("added_on"), "author" to note.str("author"),
        "actionable" to true
    )
)

private fun list(req: Request, notes: Notes): Reply =
    json(mapOf("notes" to req.store.rows(notes.table, notes.ownerKey, req.pathParam("id")).map { noteJson(it) }))

private fun addLeadNote(req: Request): Reply {
    val lead = req.store.find("leads", "lead_id", req.pathParam("id")) ?: return failure("Referral not found.", 404)
    val content = req.field("content").trim()
    if (content.isEmpty()) return failure("The note is empty.", 422)
    val rep = req.store.user(lead.str("sales_rep_id"))
    val note = JsonObject()
    note.addProperty("lead_id", lead.str("lead_id"))
    note.addProperty("author", "${rep?.str("firstname").orEmpty()} ${rep?.str("lastname").orEmpty()}".trim())
    note.addProperty("note_desc", content)
    note.addProperty("added_on", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
    req.store.insert(leadNotes.table, note)
    return json(noteJson(note))
}

private fun Request.note(notes: Notes): JsonObject? =
    store.rows(notes.table, notes.ownerKey, pathParam("id")).firstOrNull { it.str("id") == pathParam("noteId") }

private fun edit(req: Request, notes: Notes): Reply {
    val note = req.note(notes) ?: return failure("Note not found.", 404)
    val content = req.field("content").trim()
    if (content.isEmpty()) return failure("The note is empty.", 422)
    note.addProperty("note_desc", content)
    return json(noteJson(note))
}

private fun remove(req: Request, notes: Notes): Reply {
    val note = req.note(notes) ?: return failure("Note not found.", 404)
    req.store.remove(notes.table) { it === note }
    return success(message = "Note was deleted")
}
