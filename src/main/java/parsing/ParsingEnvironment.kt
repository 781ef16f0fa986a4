package parsing

import app.json.ErrorLogger

/** What a template is parsed with: where its errors go. */
interface ParsingEnvironment {
    /**
     * Templates report parse errors here rather than throwing them.
     */
    val logger: ErrorLogger
}
