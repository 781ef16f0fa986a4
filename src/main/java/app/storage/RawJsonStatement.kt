package app.storage

import app.json.ErrorLogger

/** A statement storing raw JSON values, with where its errors go. */
class RawJsonStatement(val values: List<Any?>, val logger: ErrorLogger)
