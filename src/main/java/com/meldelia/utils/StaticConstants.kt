/*
 * Supplies fixed, in-memory sample data and the dashboard's left-menu entries without any network
 * call. getStaticDashboardMainMenu builds a fresh menu list whose optional entries depend on
 * AppConstants and a stored preference. getStaticReferralsByType and getStaticReferralsForTree
 * each return a new list of hard-coded ReferralDetails chosen by a type string. setAdvocatesSales
 * fills the mutable lists held on this singleton: first the three referral lists, then
 * AdvocatesSalesRepList, which receives those lists as constructor arguments. Because the lists
 * live in an object, their contents last for the life of the process and every caller sees them.
 */
package com.meldelia.utils

import com.meldelia.constants.AdvocatePreference
import com.meldelia.model.AdvocateDetails
import com.meldelia.model.AdvocateReferralDetails
import com.meldelia.model.LeftMenuResult
import com.meldelia.model.ReferralDetails
import java.util.LinkedList

/**
 * A Kotlin object, so each field is a single process-wide instance created on first access, and
 * any caller can reassign the var fields.
 */
object StaticConstants {
    /**
     * Typed as a read-only List, so callers replace the whole list rather than add to it; it
     * starts empty.
     */
    var followUpList: List<ReferralDetails> = ArrayList()
    /**
     * Starts empty and is filled in this file only by setAdvocatesSales, so a read before that
     * call sees no advocates.
     */
    var AdvocatesSalesRepList: MutableList<AdvocateDetails> = ArrayList()
    /**
     * referrals1 to referrals3 each receive the referral records of one sample advocate in
     * setAdvocatesSales: three, two and one entries respectively.
     */
    var referrals1: MutableList<AdvocateReferralDetails> = ArrayList()
    var referrals2: MutableList<AdvocateReferralDetails> = ArrayList()
    var referrals3: MutableList<AdvocateReferralDetails> = ArrayList()

    /**
     * Three fixed labels in this order, at indexes 0 to 2.
     */
    val types = arrayOf("Unverified", "Verified", "Sold")
    /**
     * A LinkedList that starts empty; nothing in this file adds to it.
     */
    var smsModalList: LinkedList<String> = LinkedList<String>()


    /**
     * Builds a new list on every call, so callers may change the result without affecting later
     * calls. With every optional condition false the list holds eight entries, and with all of
     * them true it holds eleven.
     */
    fun getStaticDashboardMainMenu(bgColor: String, textColor: String, isTabletVersion: Boolean = false): List<LeftMenuResult> {
        val menus: MutableList<LeftMenuResult> = ArrayList()

        // Defaults to "Share"; only the TCPA check below changes it.
        var shareTitle = "Share"
        // TCPA version 2 shows the share entry as an invite
        if (AppConstants.TCPASelected == 2){
            shareTitle = "Invite Advocates"
        }
        // Initial setup to show the menus
        menus.add(LeftMenuResult(bgColor, "f0c0", "referral_history", "Referrals", 1, 1, textColor, 1))
        menus.add(LeftMenuResult(bgColor, "f0c0", "advocates", "Advocates", 2, 1, textColor, 1))
        menus.add(LeftMenuResult(bgColor, "f27a", "chat", "Chat", 3, 1, textColor, 1))
        menus.add(LeftMenuResult(bgColor, "f005", "follow_ups", "Follow-Ups", 4, 1, textColor, 1))
        menus.add(LeftMenuResult(bgColor, "f1e0", "share", shareTitle, 5, 1, textColor, 1))
        menus.add(LeftMenuResult(bgColor, "f015", "my_app_code", "My App Code", 6, 1, textColor, 1))
        menus.add(LeftMenuResult(bgColor, "f015", "add_referral", "Add Referral", 10, 0, textColor, 1))
        // Add Advocate appears only when AppConstants.advocateRegistrationEnabled() returns true.
        if (AppConstants.advocateRegistrationEnabled()) {
            menus.add(LeftMenuResult(bgColor, "f015", "add_advocate", "Add Advocate", 11, 0, textColor, 1))
        }
        menus.add(LeftMenuResult(bgColor, "f015", "documents", "Documents", 12, 0, textColor, 1))
        // The preference is read with a default of "0", so an unset value hides Projects; only the
        // exact string "1" shows it.
        if ((AdvocatePreference.getStringValue("advocate_stages", "0").toString()) == "1") {
            menus.add(LeftMenuResult(bgColor, "f015", "projects_sr", "Projects", 13, 0, textColor, 1))
        }
        // Passes true to isSalesRepUserLogged; when this entry is added it is always the last one
        // in the list.
        if (AppConstants.isSalesRepUserLogged(true)) {
            menus.add(LeftMenuResult(bgColor, "f015", "switch_to_advocate_view", "Switch to Advocate View", 14, 0, textColor, 1))
        }
        return menus

    }

    /**
     * Appends sample data: three, two and one referrals to referrals1 to referrals3, then four
     * advocates to AdvocatesSalesRepList. Nothing is cleared first, so a second call appends every
     * entry again and the lists hold duplicates.
     */
    fun setAdvocatesSales() {
        /*Madison Thompson*/
        referrals1.add(AdvocateReferralDetails("Phillip", "Skaggs", "Madison Thompson", "July 28",0))
        referrals1.add(AdvocateReferralDetails("John", "Charity", "Madison Thompson", "June 8",0))
        referrals1.add(AdvocateReferralDetails("Shirley", "Hintz", "Madison Thompson", "May 20",1))
        /*Jake Johnson*/
        referrals2.add(AdvocateReferralDetails("Angeline", "Ray", "Jake Johnson", "August 11",0))
        referrals2.add(AdvocateReferralDetails("Wilbur","Garrett", "Jake Johnson", "September 18",1))
        /*Mary Jones*/
        referrals3.add(AdvocateReferralDetails("Walter", "Stokes", "Mary Jones", "October 5",0))

        // The integer argument before the stage text equals the number of referrals passed
        // alongside it: 3 here, then 2, 1 and 0 for the later advocates. The same obj variable is
        // reassigned for each advocate after the previous one has been added.
        var obj: AdvocateDetails = AdvocateDetails("Madison", "Thompson", "advocate1@mail.example", "6191234567","Upload Photo","Solar Panels","101 Example Ave.","","","","",3,"9: Inspection Complete", referrals1)
        AdvocatesSalesRepList!!.add(obj)

        obj = AdvocateDetails("Jake", "Johnson", "advocate2@mail.example", "5550100002","Upload Photo","Solar Panels","Trophy Club,  76262, USA","","Dallas","TX","76262",2,"9: Inspection Complete", referrals2)
        AdvocatesSalesRepList!!.add(obj)

        obj = AdvocateDetails("Mary", "Jones", "advocate3@mail.example", "5550100003","Upload Photo","Solar Panels","202 Sample Dr","","Piedmont","CA","94611",1,"8: Inspection Pending", referrals3)
        AdvocatesSalesRepList!!.add(obj)

        // The last advocate gets a new empty list instead of one of the referral lists, which
        // matches its count of 0.
        obj = AdvocateDetails("Kevin", "White", "advocate4@mail.example", "5550100004","Upload Photo","Solar Panels","303 Demo Rd","","Pompano Beach","FL","33069",0,"7: Inspection Scheduled", ArrayList())
        AdvocatesSalesRepList!!.add(obj)
    }

    /**
     * Returns a new list on each call, with records chosen by an exact, case-sensitive match on
     * type. "working" gives one record, "unverified" three, "verified" two, "closed" one and
     * "sold" two. Any other string, including an empty one, gives an empty list.
     */
    fun getStaticReferralsByType(type:String):MutableList<ReferralDetails> {
        var referrals:MutableList<ReferralDetails> = ArrayList()
        when(type){
            "working"-> {
                // Every ReferralDetails call here passes its arguments in the same order. Across
                // cases, the values that change are mostly the names, ids, timestamps, status text
                // and the one-digit string after the category name. That string is 5 here, 1 for
                // unverified, 2 for verified, 4 for closed and 3 for sold.
                referrals.add(
                    ReferralDetails(
                    "2023-05-23 16:08:44",
                    "546543",
                    "",
                    "",
                    "",
                    "Date Referred: 05/23/2023",
                    "",
                    "",
                    "Jason",
                    "",
                    "Bateman",
                    "520481",
                    "2023-06-08 19:28:07",
                    "",
                    "",
                    "",
                    "",
                    "10686",
                    "Solar",
                    "",
                    "",
                    "",
                    "5",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    null,
                    null,
                    false,
                    null,
                    "",
                        1610612736,
                    1,
                    null))
            }
            "unverified"-> {
                // This first unverified record leaves the platform, email and phone arguments
                // empty.
                referrals.add(
                    ReferralDetails(
                    "2023-05-23 16:09:19",
                    "546543",
                    "",
                    "",
                    "",
                    "Date Referred: 05/23/2023",
                    "",
                    "",
                    "Harry",
                    "",
                    "Styles",
                    "520483",
                    "2023-06-29 21:53:39",
                    "",
                    "",
                    "",
                    "",
                    "10686",
                    "Solar",
                    "",
                    "",
                    "",
                    "1",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    null,
                    null,
                    false,
                    null,
                    "",
                        1610612736,
                    1,
                    null))

                // This record and the next one also fill the platform, email and phone arguments,
                // which the first unverified record leaves empty.
                referrals.add(
                    ReferralDetails(
                    "2024-05-03 12:12:23",
                    "546543",
                    "",
                    "",
                    "",
                    "Date Referred: 05/03/2024",
                    "iOS",
                    "tester.one@mail.example",
                    "Daniel",
                    "",
                    "Archer",
                    "645677",
                    "2024-05-03 17:12:23",
                    "",
                    "",
                    "",
                    "(555) 010-0001",
                    "10686",
                    "Solar",
                    "",
                    "",
                    "",
                    "1",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    null,
                    null,
                    false,
                    null,
                    "",
                        1610612736,
                    1,
                    null))

                referrals.add(
                    ReferralDetails(
                    "2024-05-06 12:12:32",
                    "546543",
                    "",
                    "",
                    "",
                    "Date Referred: 05/06/2024",
                    "iOS",
                    "tester.two@mail.example",
                    "Juliet",
                    "",
                    "Thompson",
                    "646308",
                    "2024-05-06 17:12:32",
                    "",
                    "",
                    "",
                    "(123) 123-1231",
                    "10686",
                    "Solar",
                    "",
                    "",
                    "",
                    "1",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    null,
                    null,
                    false,
                    null,
                    "",
                        1610612736,
                    1,
                    null))
            }
            "verified"-> {
                // Both verified records use the Roofing category with id 10701 and carry the same
                // earned text.
                referrals.add(
                    ReferralDetails(
                        "2023-05-23 16:08:33",
                        "546543",
                        "",
                        "",
                        "",
                        "Contacted On: 06/08/2023",
                        "",
                        "",
                        "Michael",
                        "",
                        "Jordan",
                        "520480",
                        "2023-06-08 15:27:01",
                        "",
                        "",
                        "",
                        "",
                        "10701",
                        "Roofing",
                        "",
                        "",
                        "",
                        "2",
                        "",
                        "",
                        "",
                        "You've earned $25",
                        "",
                        "",
                        null,
                        null,
                        false,
                        null,
                        "",
                        1610612736,
                        1,
                        null))

                referrals.add(
                    ReferralDetails(
                        "2023-10-03 13:30:24",
                        "546543",
                        "",
                        "",
                        "",
                        "Contacted On: 10/03/2023",
                        "",
                        "",
                        "Scottie",
                        "",
                        "Pippen",
                        "573527",
                        "2023-10-03 18:30:47",
                        "",
                        "",
                        "",
                        "",
                        "10701",
                        "Roofing",
                        "",
                        "",
                        "",
                        "2",
                        "",
                        "",
                        "",
                        "You've earned $25",
                        "",
                        "",
                        null,
                        null,
                        false,
                        null,
                        "",
                        1610612736,
                        1,
                        null))
            }
            "closed"-> {
                // The only closed record. It fills the phone argument, and its earned text shows
                // zero.
                referrals.add(
                    ReferralDetails(
                    "2023-09-11 18:55:01",
                    "546543",
                    "",
                    "",
                    "",
                    "Converted On: 10/03/2023",
                    "",
                    "",
                    "Jennifer",
                    "",
                    "Aniston",
                    "564593",
                    "2023-10-03 18:24:25",
                    "",
                    "",
                    "",
                    "(111) 111-1111",
                    "10686",
                    "Solar",
                    "",
                    "",
                    "",
                    "4",
                    "",
                    "",
                    "",
                    "You've earned $0",
                    "",
                    "",
                    null,
                    null,
                    false,
                    null,
                    "",
                        1610612736,
                    1,
                    null))
            }
            "sold"-> {
                // The two sold records differ in category: Solar with 10686 here, and Roofing with
                // 10701 in the next one.
                referrals.add(
                    ReferralDetails(
                    "2023-05-23 16:08:18",
                    "546543",
                    "",
                    "",
                    "",
                    "Converted On: 06/08/2023",
                    "",
                    "",
                    "Taylor",
                    "",
                    "Swift",
                    "520479",
                    "2023-10-03 18:23:55",
                    "",
                    "",
                    "",
                    "",
                    "10686",
                    "Solar",
                    "",
                    "",
                    "",
                    "3",
                    "",
                    "",
                    "",
                    "You've earned $525",
                    "",
                    "",
                    null,
                    null,
                    false,
                    null,
                    "",
                        1610612736,
                    1,
                    null))

                referrals.add(
                    ReferralDetails(
                    "2023-05-23 16:08:56",
                    "546543",
                    "",
                    "",
                    "",
                    "Converted On: 09/08/2023",
                    "",
                    "",
                    "Travis",
                    "",
                    "Kelce",
                    "520482",
                    "2023-10-03 18:24:06",
                    "",
                    "",
                    "",
                    "",
                    "10701",
                    "Roofing",
                    "",
                    "",
                    "",
                    "3",
                    "",
                    "",
                    "",
                    "You've earned $275",
                    "",
                    "",
                    null,
                    null,
                    false,
                    null,
                    "",
                        1610612736,
                    1,
                    null))
            }

        }

        return  referrals
    }

    /**
     * Uses the same argument layout and exact string matching as getStaticReferralsByType but
     * returns fewer records: one for working, two for unverified and one for verified. Closed,
     * sold and any other type give an empty list. The records reuse ids and timestamps from
     * getStaticReferralsByType with different names, so one id can show two names depending on
     * which function built it.
     */
    fun getStaticReferralsForTree(type:String):MutableList<ReferralDetails> {
        var referrals:MutableList<ReferralDetails> = ArrayList()
        when(type){
            "working"-> {
                referrals.add(
                    ReferralDetails(
                        "2023-05-23 16:08:44",
                        "546543",
                        "",
                        "",
                        "",
                        "Date Referred: 05/23/2023",
                        "",
                        "",
                        "Jason",
                        "",
                        "Bateman",
                        "520481",
                        "2023-06-08 19:28:07",
                        "",
                        "",
                        "",
                        "",
                        "10686",
                        "Solar",
                        "",
                        "",
                        "",
                        "5",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        null,
                        null,
                        false,
                        null,
                        "",
                        1610612736,
                        1,
                        null))
            }
            "unverified"-> {
                // The names in this case and in the verified case are the same ones
                // setAdvocatesSales puts into referrals1.
                referrals.add(
                    ReferralDetails(
                        "2023-05-23 16:09:19",
                        "546543",
                        "",
                        "",
                        "",
                        "Date Referred: 05/23/2023",
                        "",
                        "",
                        "Phillip",
                        "",
                        "Skaggs",
                        "520483",
                        "2023-06-29 21:53:39",
                        "",
                        "",
                        "",
                        "",
                        "10686",
                        "Solar",
                        "",
                        "",
                        "",
                        "1",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        null,
                        null,
                        false,
                        null,
                        "",
                        1610612736,
                        1,
                        null))


                referrals.add(
                    ReferralDetails(
                        "2024-05-03 12:12:23",
                        "546543",
                        "",
                        "",
                        "",
                        "Date Referred: 05/03/2024",
                        "iOS",
                        "tester.one@mail.example",
                        "John",
                        "",
                        "Charity",
                        "645677",
                        "2024-05-03 17:12:23",
                        "",
                        "",
                        "",
                        "(555) 010-0001",
                        "10686",
                        "Solar",
                        "",
                        "",
                        "",
                        "1",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        null,
                        null,
                        false,
                        null,
                        "",
                        1610612736,
                        1,
                        null))
            }
            "verified"-> {
                referrals.add(
                    ReferralDetails(
                        "2023-05-23 16:08:33",
                        "546543",
                        "",
                        "",
                        "",
                        "Contacted On: 06/08/2023",
                        "",
                        "",
                        "Shirley",
                        "",
                        "Hintz",
                        "520480",
                        "2023-06-08 15:27:01",
                        "",
                        "",
                        "",
                        "",
                        "10701",
                        "Roofing",
                        "",
                        "",
                        "",
                        "2",
                        "",
                        "",
                        "",
                        "You've earned $25",
                        "",
                        "",
                        null,
                        null,
                        false,
                        null,
                        "",
                        1610612736,
                        1,
                        null))
            }
            "closed"-> {
            }
            "sold"-> {
            }

        }

        return  referrals
    }
}
