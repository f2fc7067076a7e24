/*
 * Looks up extra plant data for a scientific name from two remote sources: a GBIF classification
 * call mapped into a Taxonomy, and an NCSU web page whose HTML is parsed with Jsoup into an
 * ExtraInfos holder. The page parser pulls grouped definition lists, a free-text description and
 * image URLs, but only when the page has a "bricks" container; otherwise it returns null. On an
 * NCSU error response the lookup retries once with the name cut at the hybrid "×" sign. Both calls
 * are suspend functions and keep no state between calls.
 */
package app.talrerix.network

import app.analytics.AnalyticsLogger

import solmenia.app.talrerix.model.ExtraInfo
import solmenia.app.talrerix.model.SimilarImage
import solmenia.app.talrerix.model.Taxonomy

import java.util.ArrayList

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class PlantInfoRepository {

    /**
     * The class has no fields, so the two shared instances behave the same.
     */
    companion object {
        @JvmField val instance: PlantInfoRepository = PlantInfoRepository()
        @JvmField val alternateInstance: PlantInfoRepository = PlantInfoRepository()
    }

    /**
     * Returns null on any non-success status and also when a successful response has no body; the
     * classification's `class` field is a Kotlin keyword, hence the backticks and the rename to
     * classField.
     */
    suspend fun fetchTaxonomy(scientificName: String): Taxonomy? {
        val response = GbifApi.gbifService.classification(scientificName)
        return if (response.isSuccessful && response.body() != null) {
            response.body()?.let {
                Taxonomy(
                    classField = it.`class`,
                    family = it.family,
                    genus = it.genus,
                    kingdom = it.kingdom,
                    order = it.order,
                    phylum = it.phylum
                )
            }
        } else {
            // The error body is read and discarded
            response.errorBody()?.string()
            null
        }
    }

    suspend fun fetchWebsiteInfo(scientificName: String): ExtraInfos? {
        // Builds the URL slug: lowercase, trim, then each space becomes a hyphen, so "Acer Rubrum
        // " becomes "acer-rubrum"; characters such as "×" stay in the slug.
        val params = scientificName.lowercase().trim().replace(" ", "-")
        val response = NcsuWebsiteApi.ncsuService.load(params)
        return if (response.isSuccessful && response.body() != null) {
            // Success is logged as soon as the HTTP call succeeds, before parsing, so a page
            // without the expected markup still counts as succeeded and yields null.
            AnalyticsLogger.logEvent("zz_website_ncsu_succeeded")
            val rawHtml = response.body()!!.string()
            val doc: Document = Jsoup.parse(rawHtml)
            val brickElements = doc.getElementsByClass("bricks")
            // Only the first "bricks" container is read; when there is none the method returns
            // null and the description and images below are skipped too.
            val brick = brickElements.firstOrNull()

            var extraInfos: ExtraInfos? = null
            if (brick != null) {
                extraInfos = ExtraInfos()
                val dlElements = brick.select("dl")
                dlElements.forEach { dlElement ->
                    if (dlElement.tagName() == "dl") {
                        // Each dl collects its own dt titles and dd value lists in document order.
                        var titles = arrayListOf<String>()
                        var values = arrayListOf<ArrayList<String>>()
                        // A dl with no group_name span keeps this empty group, matches none of the
                        // categories below, and its data is dropped.
                        var group: String = ""

                        // Walk all elements within the "dl" element
                        dlElement.allElements.forEach { child_ ->
                            if (child_.tagName() == "span" && child_.hasClass("group_name")) {
                                group = child_.text().lowercase()
                            } else if (child_.tagName() == "dt") {
                                val title = child_.text()
                                titles.add(title)
                            } else if (child_.tagName() == "dd") {
                                // Each dd becomes one list holding the text of every span under
                                // it; a dd with no spans still adds an empty list, so values gets
                                // one entry per dd.
                                var vals = child_.select("span").map { span -> span.text() }
                                values.add(arrayListOf<String>().apply { addAll(vals) })
                            }
                        }

                        // Keywords are tested in this order and the first substring match wins, so
                        // a group named "flowers and fruit" lands in fruit; a later dl with the
                        // same category replaces an earlier one.
                        if (group.contains("attributes")) {
                            extraInfos.attributes = ExtraInfo(titles = titles, descriptions = values)
                        } else if (group.contains("traits")) {
                            extraInfos.traits = ExtraInfo(titles = titles, descriptions = values)
                        } else if (group.contains("conditions")) {
                            extraInfos.conditions = ExtraInfo(titles = titles, descriptions = values)
                        } else if (group.contains("fruit")) {
                            extraInfos.fruit = ExtraInfo(titles = titles, descriptions = values)
                        } else if (group.contains("flowers")) {
                            extraInfos.flowers = ExtraInfo(titles = titles, descriptions = values)
                        } else if (group.contains("leaves")) {
                            extraInfos.leaves = ExtraInfo(titles = titles, descriptions = values)
                        } else if (group.contains("bark")) {
                            extraInfos.bark = ExtraInfo(titles = titles, descriptions = values)
                        } else if (group.contains("stem")) {
                            extraInfos.stem = ExtraInfo(titles = titles, descriptions = values)
                        } else if (group.contains("landscape")) {
                            extraInfos.landscape = ExtraInfo(titles = titles, descriptions = values)
                        } else if (group.contains("poisonous")) {
                            extraInfos.poisonous = ExtraInfo(titles = titles, descriptions = values)
                        }
                    }
                }


                // The description comes from the first info_1 element's first dl, read from the
                // whole document rather than from the bricks container.
                val description_class = "info_1"
                val info1Elements = doc.getElementsByClass(description_class)
                var description: String? = null
                val info1 = info1Elements.firstOrNull()
                if (info1 != null) {
                    var pElements_ = info1?.getElementsByTag("dl")
                    var dl_element = pElements_?.firstOrNull()
                    var dd_list = dl_element?.select("dd")
                    // The first entry with nested elements and a paragraph holds the description
                    if (dd_list != null) {
                        for (dd in dd_list) {
                            // allElements counts the dd itself, so a size above 1 means it has at
                            // least one child element; the text kept is that of the whole dd, not
                            // only its paragraphs.
                            if (dd.allElements.size > 1) {
                                val pElements = dd.getElementsByTag("p")
                                if (!pElements.isEmpty()) {
                                    description = dd.text()
                                    break
                                }
                            }
                        }
                    }
                }
                // Stays null when no info_1 element, dl or qualifying dd is found.
                extraInfos.description = description

                // Only img tags whose src starts with "http" are kept, so relative paths are
                // skipped; the same URL is passed for both SimilarImage arguments.
                val className = "img-thumbnail modal_img"
                val images: ArrayList<SimilarImage> = ArrayList()
                val elements = doc.getElementsByClass(className)
                elements.forEach { element: org.jsoup.nodes.Element ->
                    // Check if the element is an image
                    if (element.tagName() == "img") {
                        val src = element.attr("src")

                        // Check if the src is valid
                        if (!src.isNullOrEmpty() && src.startsWith("http")) {
                            images.add(SimilarImage(src, src))
                        }
                    }
                }
                // Without any images, images keeps whatever value ExtraInfos gives it by
                // default.
                if (!images.isEmpty()) {
                    extraInfos.images = images
                }
            }
            extraInfos
        } else {
            // A null error body yields null without logging or retrying. Otherwise the name is cut
            // at the first "×": "Abelia × grandiflora" retries as "Abelia ", whose slug becomes
            // "abelia", and since that name has no "×" it is retried at most once.
            response.errorBody()?.string()?.let {
                AnalyticsLogger.logEvent("zz_website_ncsu_failed")
                val param_ = scientificName.split("×").first()
                // A name starting with "×" gives an empty prefix and stops here with null.
                if (param_ != scientificName && param_.length > 0) {
                    fetchWebsiteInfo(param_)
                } else {
                    null
                }
            }
        }
    }
}
