package com.privalio.theft.report;

/**
 * Country lookups for the theft report: police report links, postal code formats and dial codes.
 */
object CountryInfo {

/**
 * Keys here are lowercase country codes, while postalCodeFormats and dialCodes use uppercase keys,
 * so a lookup must match the case of the map it reads. Only these fourteen countries have an
 * entry, and get returns null for any other code, so callers need a path for countries with no
 * link. Like the other two maps, this is a mutable HashMap held in this object. A change made
 * through any reference is seen by every reader, and iteration does not follow the listed order.
 */
val policeReportUrls = hashMapOf(
    "at" to "https://citizen.bmi.gv.at/at.gv.bmi.fnsbazweb-p/baz/public/BuergeranzeigeInfo",
    "be" to "https://www.politie.be/nl/police-on-web",
    "bg" to "https://www.mvr.bg/gdnp/en/directorate/access-to-information/useful-information",
    "hr" to "https://mup.gov.hr/",
    "dk" to "https://politi.dk/en/theft-and-property-damage/theft",
    "fi" to "https://poliisi.fi/en/report-a-crime",
    "fr" to "https://www.police-nationale.interieur.gouv.fr/",
    "de" to "https://www.polizei.de/Polizei/DE/Home/home_node.html",
    "gr" to "https://www.astynomia.gr/",
    "ie" to "https://www.garda.ie/en/crime/burglary-theft/burglary-and-theft-faqs.html",
    "it" to "https://www.poliziadistato.it/",
    "nl" to "https://www.politie.nl/aangifte-of-melding-doen",
    "es" to "https://denuncias.policia.es/OVD/?lang=en_GB",
    "se" to "https://polisen.se/en/victims-of-crime/making-a-report/"
)

/**
 * Uppercase country code to a postal code pattern. Countries not listed get null from get, so a
 * caller must handle the absent case rather than assume every country has a format. The key set
 * differs from dialCodes: AQ has a pattern but no dial code, and NA has a dial code but no
 * pattern. Most patterns use only 9, A, spaces and hyphens. Some also embed other fixed text, as
 * in "AI-9999" or "A9990000". GB is the only entry with a '?' and is marked special, so any code
 * that reads these patterns has to allow for that character.
 */
val postalCodeFormats = hashMapOf(
    "AD" to "AA999",
    "AF" to "9999",
    "AG" to "99999",
    "AI" to "AI-9999",
    "AL" to "9999",
    "AM" to "9999",
    "AQ" to "9999",
    "AR" to "A9999AAA",
    "AS" to "99999",
    "AT" to "9999",
    "AU" to "9999",
    "AW" to "9999 AW",
    "AX" to "99999",
    "AZ" to "AA 9999",
    "BA" to "99999",
    "BB" to "AA99999",
    "BD" to "9999",
    "BE" to "9999",
    "BG" to "9999",
    "BH" to "9999",
    "BL" to "99999",
    "BM" to "AA 99",
    "BN" to "AA9999",
    "BQ" to "9999 AA",
    "BR" to "99999-999",
    "BT" to "99999",
    "BY" to "999999",
    "CA" to "A9A 9A9",
    "CC" to "9999 AA",
    "CH" to "9999",
    "CL" to "9999999",
    "CN" to "999999",
    "CO" to "999999",
    "CP" to "99999",
    "CR" to "99999",
    "CU" to "99999",
    "CV" to "9999",
    "CW" to "9999 AA",
    "CX" to "9999",
    "CY" to "9999",
    "CZ" to "999 99",
    "DE" to "99999",
    "DK" to "9999",
    "DO" to "99999",
    "DZ" to "99999",
    "EC" to "999999",
    "EE" to "99999",
    "EG" to "99999",
    "EH" to "99999",
    "ES" to "99999",
    "ET" to "9999",
    "FI" to "99999",
    "FK" to "AAAA 9AA",
    "FM" to "99999",
    "FO" to "999",
    "FR" to "99999",
    "GB" to "A?99 9AA", //special format
    "GE" to "9999",
    "GF" to "99999",
    "GG" to "AA9 9AA",
    "GI" to "AA99 9AA",
    "GL" to "9999",
    "GN" to "999",
    "GP" to "99999",
    "GR" to "999 99",
    "GS" to "AAAA 9AA",
    "GT" to "99999",
    "GU" to "99999",
    "GW" to "9999",
    "HK" to "999999",
    "HM" to "9999",
    "HN" to "99999",
    "HR" to "99999",
    "HT" to "9999",
    "HU" to "9999",
    "ID" to "99999",
    "IL" to "9999999",
    "IM" to "AA99 9AA",
    "IN" to "999999",
    "IO" to "AA9A 1AA",
    "IQ" to "99999",
    "IR" to "99999",
    "IS" to "999",
    "IT" to "99999",
    "JE" to "AA9 9AA",
    "JM" to "AAAAA99",
    "JO" to "99999",
    "JP" to "999-9999",
    "KE" to "99999",
    "KG" to "999999",
    "KH" to "99999",
    "KR" to "99999",
    "KW" to "99999",
    "KY" to "AA9-9999",
    "KZ" to "999999",
    "LA" to "99999",
    "LB" to "9999",
    "LI" to "9999",
    "LK" to "99999",
    "LR" to "9999",
    "LS" to "999",
    "LT" to "99999",
    "LU" to "9999",
    "LV" to "AA-9999",
    "LY" to "99999",
    "MA" to "99999",
    "MC" to "99999",
    "MD" to "9999",
    "ME" to "99999",
    "MF" to "99999",
    "MG" to "999",
    "MH" to "99999",
    "MK" to "9999",
    "MM" to "99999",
    "MN" to "99999",
    "MO" to "999999",
    "MP" to "99999",
    "MQ" to "99999",
    "MS" to "AAA9999",
    "MT" to "AAA 9999",
    "MU" to "A9999",
    "MV" to "99999",
    "MX" to "99999",
    "MY" to "99999",
    "MZ" to "9999",
    "NC" to "99999",
    "NE" to "9999",
    "NF" to "9999",
    "NG" to "999999",
    "NI" to "99999",
    "NL" to "9999 AA",
    "NO" to "9999",
    "NP" to "99999",
    "NZ" to "9999",
    "OM" to "999",
    "PE" to "99999",
    "PF" to "99999",
    "PG" to "999",
    "PH" to "9999",
    "PK" to "99999",
    "PL" to "99-999",
    "PM" to "99999",
    "PN" to "AAA9 1AA",
    "PR" to "99999",
    "PS" to "A9990000",
    "PT" to "9999-999",
    "PW" to "99999",
    "PY" to "9999",
    "RE" to "99999",
    "RO" to "999999",
    "RS" to "99999",
    "RU" to "999999",
    "SA" to "99999-9999",
    "SD" to "99999",
    "SE" to "999 99",
    "SG" to "999999",
    "SH" to "AAAA 1AA",
    "SI" to "9999",
    "SJ" to "9999",
    "SK" to "999 99",
    "SM" to "99999",
    "SN" to "99999",
    "SS" to "99999",
    "SV" to "9999",
    "SX" to "9999 AA",
    "SZ" to "A999",
    "TC" to "AAAA 1AA",
    "TD" to "99999",
    "TF" to "99999",
    "TH" to "99999",
    "TJ" to "999",
    "TM" to "999999",
    "TN" to "9999",
    "TR" to "99999",
    "TW" to "99999",
    "TZ" to "99999",
    "UA" to "99999",
    "UM" to "96898",
    "US" to "99999-9999",
    "UY" to "99999",
    "UZ" to "999999",
    "VA" to "999",
    "VC" to "AA9999",
    "VE" to "9999",
    "VG" to "AA9999",
    "VI" to "99999",
    "VN" to "999999",
    "WF" to "99999",
    "WS" to "99999",
    "XK" to "99999",
    "YT" to "99999",
    "ZA" to "9999",
    "ZM" to "99999"
)

/**
 * Codes are stored as digit strings with no leading "+" or "00", so a caller adds whichever prefix
 * it needs. Several keys share one code: "1" covers US, CA and many Caribbean and Pacific entries,
 * "44" covers GB, GG, IM and JE, and "61" covers AU, CC and CX. A reverse lookup from code to
 * country is therefore ambiguous and would pick whichever entry HashMap iteration reaches first.
 * The trailing comments are only country names; the map holds just the codes.
 */
val dialCodes = hashMapOf(
    "AF" to "93",
    "AE" to "971", // UNITED ARAB EMIRATES
    "AL" to "355", // ALBANIA
    "AN" to "599", // NETHERLANDS ANTILLES
    "AS" to "1", // AMERICAN SAMOA
    "AD" to "376", // ANDORRA
    "AO" to "244", // ANGOLA
    "AI" to "1", // ANGUILLA
    "AG" to "1", // ANTIGUA AND BARBUDA
    "AR" to "54", // ARGENTINA
    "AM" to "374", // ARMENIA
    "AW" to "297", // ARUBA
    "AU" to "61", // AUSTRALIA
    "AT" to "43", // AUSTRIA
    "AZ" to "994", // AZERBAIJAN
    "BS" to "1", // BAHAMAS
    "BH" to "973", // BAHRAIN
    "BF" to "226", // BURKINA FASO
    "BI" to "257", // BURUNDI
    "BD" to "880", // BANGLADESH
    "BB" to "1", // BARBADOS
    "BY" to "375", // BELARUS
    "BE" to "32", // BELGIUM
    "BZ" to "501", // BELIZE
    "BJ" to "229", // BENIN
    "BM" to "1", // BERMUDA
    "BT" to "975", // BHUTAN
    "BA" to "387", // BOSNIA AND HERZEGOVINA
    "BW" to "267", // BOTSWANA
    "BR" to "55", // BRAZIL
    "BG" to "359", // BULGARIA
    "BO" to "591", // BOLIVIA
    "BL" to "590", // SAINT BARTHELEMY
    "BN" to "673", // BRUNEI
    "CC" to "61", // COCOS (KEELING) ISLANDS
    "CD" to "243", // DEMOCRATIC REPUBLIC OF THE CONGO
    "CI" to "225", // COTE D IVOIRE
    "KH" to "855", // CAMBODIA
    "CM" to "237", // CAMEROON
    "CA" to "1", // CANADA
    "CV" to "238", // CAPE VERDE
    "KY" to "345", // CAYMAN ISLANDS
    "CF" to "236", // CENTRAL AFRICAN REPUBLIC
    "CH" to "41", // SWITZERLAND
    "CL" to "56", // CHILE
    "CN" to "86", // CHINA
    "CX" to "61", // CHRISTMAS ISLAND
    "CO" to "57", // COLOMBIA
    "KM" to "269", // COMOROS
    "CG" to "242", // CONGO
    "CK" to "682", // COOK ISLANDS
    "CR" to "506", // COSTA RICA
    "CU" to "53", // CUBA
    "CY" to "357", // CYPRUS
    "CZ" to "420", // CZECH REPUBLIC
    "DE" to "49", // GERMANY
    "DK" to "45", // DENMARK
    "DJ" to "253", // DJIBOUTI
    "DM" to "1", // DOMINICA
    "DO" to "1", // DOMINICAN REPUBLIC
    "DZ" to "213", // ALGERIA
    "EC" to "593", // ECUADOR
    "EG" to "20", // EGYPT
    "ER" to "291", // ERITREA
    "EE" to "372", // ESTONIA
    "ES" to "34", // SPAIN
    "ET" to "251", // ETHIOPIA
    "FM" to "691", // MICRONESIA
    "FK" to "500", // FALKLAND ISLANDS (MALVINAS)
    "FO" to "298", // FAROE ISLANDS
    "FJ" to "679", // FIJI
    "FI" to "358", // FINLAND
    "FR" to "33", // FRANCE
    "GB" to "44", // UNITED KINGDOM
    "GF" to "594", // FRENCH GUIANA
    "GA" to "241", // GABON
    "GS" to "500", // SOUTH GEORGIA
    "GM" to "220", // GAMBIA
    "GE" to "995", // GEORGIA
    "GH" to "233", // GHANA
    "GI" to "350", // GIBRALTAR
    "GQ" to "240", // EQUATORIAL GUINEA
    "GR" to "30", // GREECE
    "GG" to "44", // GUERNSEY
    "GL" to "299", // GREENLAND
    "GD" to "1", // GRENADA
    "GP" to "590", // GUADELOUPE
    "GU" to "1", // GUAM
    "GT" to "502", // GUATEMALA
    "GN" to "224", // GUINEA
    "GW" to "245", // GUINEA-BISSAU
    "GY" to "595", // GUYANA
    "HT" to "509", // HAITI
    "HR" to "385", // CROATIA
    "HN" to "504", // HONDURAS
    "HU" to "36", // HUNGARY
    "HK" to "852", // HONG KONG
    "IR" to "98", // IRAN
    "IM" to "44", // ISLE OF MAN
    "IL" to "972", // ISRAEL
    "IO" to "246", // BRITISH INDIAN OCEAN TERRITORY
    "IS" to "354", // ICELAND
    "IN" to "91", // INDIA
    "ID" to "62", // INDONESIA
    "IQ" to "964", // IRAQ
    "IE" to "353", // IRELAND
    "IT" to "39", // ITALY
    "JM" to "1", // JAMAICA
    "JP" to "81", // JAPAN
    "JO" to "962", // JORDAN
    "JE" to "44", // JERSEY
    "KP" to "850", // DEMOCRATIC PEOPLES REPUBLIC OF KOREA
    "KR" to "82", // REPUBLIC OF KOREA
    "KZ" to "77", // KAZAKSTAN
    "KE" to "254", // KENYA
    "KI" to "686", // KIRIBATI
    "KW" to "965", // KUWAIT
    "KG" to "996", // KYRGYZSTAN
    "KN" to "1", // SAINT KITTS AND NEVIS
    "LC" to "1", // SAINT LUCIA
    "LV" to "371", // LATVIA
    "LB" to "961", // LEBANON
    "LK" to "94", // SRI LANKA
    "LS" to "266", // LESOTHO
    "LR" to "231", // LIBERIA
    "LI" to "423", // LIECHTENSTEIN
    "LT" to "370", // LITHUANIA
    "LU" to "352", // LUXEMBOURG
    "LA" to "856", // LAO PEOPLES DEMOCRATIC REPUBLIC
    "LY" to "218", // LIBYAN ARAB JAMAHIRIYA
    "MO" to "853", // MACAO
    "MK" to "389", // MACEDONIA
    "MG" to "261", // MADAGASCAR
    "MW" to "265", // MALAWI
    "MY" to "60", // MALAYSIA
    "MV" to "960", // MALDIVES
    "ML" to "223", // MALI
    "MT" to "356", // MALTA
    "MH" to "692", // MARSHALL ISLANDS
    "MQ" to "596", // MARTINIQUE
    "MR" to "222", // MAURITANIA
    "MU" to "230", // MAURITIUS
    "MX" to "52", // MEXICO
    "MC" to "377", // MONACO
    "MN" to "976", // MONGOLIA
    "ME" to "382", // MONTENEGRO
    "MP" to "1", // NORTHERN MARIANA ISLANDS
    "MS" to "1", // MONTSERRAT
    "MA" to "212", // MOROCCO
    "MM" to "95", // MYANMAR
    "MF" to "590", // SAINT MARTIN
    "MD" to "373", // MOLDOVA
    "MZ" to "258", // MOZAMBIQUE
    "NA" to "264", // NAMIBIA
    "NR" to "674", // NAURU
    "NP" to "977", // NEPAL
    "NL" to "31", // NETHERLANDS
    "NC" to "687", // NEW CALEDONIA
    "NZ" to "64", // NEW ZEALAND
    "NI" to "505", // NICARAGUA
    "NE" to "227", // NIGER
    "NG" to "234", // NIGERIA
    "NU" to "683", // NIUE
    "NF" to "672", // NORFOLK ISLAND
    "NO" to "47", // NORWAY
    "OM" to "968", // OMAN
    "PK" to "92", // PAKISTAN
    "PM" to "508", // SAINT PIERRE AND MIQUELON
    "PW" to "680", // PALAU
    "PF" to "689", // FRENCH POLYNESIA
    "PA" to "507", // PANAMA
    "PG" to "675", // PAPUA NEW GUINEA
    "PY" to "595", // PARAGUAY
    "PE" to "51", // PERU
    "PH" to "63", // PHILIPPINES
    "PL" to "48", // POLAND
    "PN" to "872", // PITCAIRN
    "PT" to "351", // PORTUGAL
    "PR" to "1", // PUERTO RICO
    "PS" to "970", // PALESTINIAN TERRITORY, OCCUPIED
    "QA" to "974", // QATAR
    "RO" to "40", // ROMANIA
    "RE" to "262", // REUNION
    "RS" to "381", // SERBIA
    "RU" to "7", // RUSSIAN FEDERATION
    "RW" to "250", // RWANDA
    "SM" to "378", // SAN MARINO
    "SA" to "966", // SAUDI ARABIA
    "SN" to "221", // SENEGAL
    "SC" to "248", // SEYCHELLES
    "SL" to "232", // SIERRA LEONE
    "SG" to "65", // SINGAPORE
    "SK" to "421", // SLOVAKIA
    "SI" to "386", // SLOVENIA
    "SB" to "677", // SOLOMON ISLANDS
    "SH" to "290", // SAINT HELENA
    "SD" to "249", // SUDAN
    "SR" to "597", // SURINAME
    "SZ" to "268", // SWAZILAND
    "SE" to "46", // SWEDEN
    "SV" to "503", // EL SALVADOR
    "ST" to "239", // SAO TOME AND PRINCIPE
    "SO" to "252", // SOMALIA
    "SJ" to "47", // SVALBARD AND JAN MAYEN
    "SY" to "963", // SYRIAN ARAB REPUBLIC
    "TW" to "886", // TAIWAN, PROVINCE OF CHINA
    "TZ" to "255", // TANZANIA
    "TL" to "670", // TIMOR-LESTE
    "TD" to "235", // TCHAD
    "TJ" to "992", // TAJIKISTAN
    "TH" to "66", // THAILAND
    "TG" to "228", // TOGO
    "TK" to "690", // TOKELAU
    "TO" to "676", // TONGA
    "TT" to "1", // TRINIDAD AND TOBAGO
    "TN" to "216", // TUNISIA
    "TR" to "90", // TURKEY
    "TM" to "993", // TURKMENISTAN
    "TC" to "1", // TURKS AND CAICOS ISLANDS
    "TV" to "688", // TUVALU
    "UG" to "256", // UGANDA
    "UA" to "380", // UKRAINE
    "US" to "1", // UNITED STATES
    "UY" to "598", // URUGUAY
    "UZ" to "998", // UZBEKISTAN
    "VA" to "379", // VATICAN CITY
    "VE" to "58", // VENEZUELA
    "VN" to "84", // VIET NAM
    "VG" to "1", // BRITISH VIRGIN ISLANDS
    "VI" to "1", // U.S. VIRGIN ISLANDS
    "VC" to "1", // SAINT VINCENT AND THE GRENADINES
    "VU" to "678", // VANUATU
    "WS" to "685", // SAMOA
    "WF" to "681", // WALLIS AND FUTUNA
    "YE" to "967", // YEMEN
    "YT" to "262", // MAYOTTE
    "ZA" to "27", // SOUTH AFRICA
    "ZM" to "260", // ZAMBIA
    "ZW" to "263"// ZIMBABWE
)
}
